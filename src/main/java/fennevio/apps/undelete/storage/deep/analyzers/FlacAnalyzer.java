/*
 * Recognizes FLAC streams by their four-byte marker, then runs the jflac decoder over the
 * candidate to find where it ends. Metadata is read first so that the stream info can screen out
 * implausible sizes. Frames are then decoded until the stream stops or turns bad, and the bytes
 * the decoder consumed become the file size. Vorbis comment fields, when present, supply the
 * artist, album and title tags and the display name.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.MetadataTag;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.text.CharsetUtils;

import java.io.IOException;

import org.jflac.FLACDecoder;
import org.jflac.frame.Frame;
import org.jflac.metadata.Metadata;
import org.jflac.metadata.VorbisComment;

import tiny.lib.misc.annotation.keep.KeepClass;

@ProvidesTypes({
    FileType.FLAC
})
@KeepClass
public class FlacAnalyzer extends BaseAnalyzer {

    private static final String TAG = "FlacAnalyzer";

    public FlacAnalyzer(Context context) {
        super(context);
    }

    private static byte[] flacMagic = {
            0x66, 0x4c, 0x61, 0x43
    };

    @Override
    public boolean matchesSignature(FileObject fo, byte[] data, int offset) {
        if (matchesAt(flacMagic, data, offset)) {
            fo.setType(FileType.FLAC);
            fo.setMaxSize(300 * 1024 * 1024);
            return true;
        }
        return false;
    }

    // Returns the first metadata block that is a Vorbis comment, or null when there is none.
    private VorbisComment findVorbisComment(Metadata[] md) {
        for (int i = 0; i < md.length; i++) {
            if (md[i] instanceof VorbisComment) {
                return (VorbisComment) md[i];
            }
        }
        return null;
    }

    // The first value of a Vorbis comment field, or null when it is absent.
    private static String getSingleComment(VorbisComment c, String name) {
        final String[] values = c.getCommentByName(name);
        return values != null && values.length > 0 ? values[0] : null;
    }

    @Override
    public boolean parseDetails(FileObject fo, byte[] data, int offset) throws IOException {

        AbstractBlockIo buf = fo.createReader(fo.getSource());

        FLACDecoder decoder = new FLACDecoder(buf);
        Metadata[] metadata = decoder.readMetadata();
        if (decoder.getStreamInfo() != null) {
            // Uncompressed size is estimated as total samples times bits per sample over 8; for
            // example 1,000,000 samples at 16 bits gives 2,000,000 bytes. An estimate over the 300
            // MB cap rejects the candidate.
            long decodedUncompressedSize = Math.round((float) decoder.getStreamInfo().getTotalSamples()
                    * (decoder.getStreamInfo().getBitsPerSample()) / 8);
            if (decodedUncompressedSize > fo.getMaxSize()) {
                return false;
            }
        }

        Frame frame = decoder.readNextFrame();

        // Reading stops at the end of the stream or at the first bad frame. An exception from a
        // damaged frame also ends the loop, and the byte count stays at whatever was read before
        // it.
        try {
            while (frame != null && decoder.getBadFrames() == 0) {
                frame = decoder.readNextFrame();
            }
        } catch (Exception e) {
            // corrupted frame, ignore it
        }

        long size = decoder.getTotalBytesRead();
        fo.setSize(size);

        if (fo.getMaxSize() < fo.getSize()) {
            return false;
        }

        // Missing metadata, or metadata without a Vorbis comment, still counts as a match; only
        // the tags and the name are skipped.
        if (metadata == null) {
            return true;
        }
        VorbisComment c = findVorbisComment(metadata);
        if (c == null) {
            return true;
        }
        StringBuilder title = new StringBuilder();

        fo.getMetadata().put(MetadataTag.ARTIST, R.string.artist, getSingleComment(c, "artist"));
        fo.getMetadata().put(MetadataTag.ALBUM, R.string.album, getSingleComment(c, "album"));
        fo.getMetadata().put(MetadataTag.TITLE, R.string.title, getSingleComment(c, "title"));

        CharsetUtils.appendJoined(title, " - ", getSingleComment(c, "artist"), getSingleComment(c, "album"), getSingleComment(c, "title"));
        fo.setName(title.toString());

        return true;
    }
}
