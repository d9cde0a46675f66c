/*
 * Recognises Ogg streams by the "OggS" capture pattern and marks them OGM when a Theora
 * identification header starts the first packet. checkData opens the stream twice through the same
 * block reader. The first opening is a VorbisFile used for its comments; the second walks packets
 * from the start to find how far the stream reaches, and the farthest read position becomes the
 * size. The comment fields then supply metadata and a name built as "artist - album - title".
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

import org.gagravarr.ogg.OggFile;
import org.gagravarr.ogg.OggPacket;
import org.gagravarr.ogg.OggPacketReader;
import org.gagravarr.vorbis.VorbisFile;

import tiny.lib.misc.meta.annotation.Keep;

@ProvidesTypes({FileType.OGG, FileType.OGM})
@Keep
public class OggAnalyzer extends BaseAnalyzer {

    // OggS
    private static byte[] OGG_MAGIC = new byte[] {
            0x4F, 0x67, 0x67, 0x53
    };

    // \x80theora
    private static byte[] THEORA_HEADER = new byte[] {
            (byte) 0x80, 0x74, 0x68, 0x65, 0x6F, 0x72, 0x61
    };

    public OggAnalyzer(Context context) { super(context); }

    @Override
    public boolean detect(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        boolean result = false;

        if (matches(OGG_MAGIC, aBuffer, aBufferCount)) {
            result = true;
            aFile.setType(FileType.OGG);

            // 262,144,000 bytes, stored in the field that other analyzers here read back as a size
            // ceiling.
            aFile.setModifiedTime(256 * 1024 * 1000);

            // Offset 28 is where the first packet starts when the first page has a single segment:
            // a 27-byte page header plus one segment-table byte.
            if (matches(THEORA_HEADER, aBuffer, aBufferCount + 28))
                aFile.setType(FileType.OGM);
        }

        return result;
    }

    // Exceptions from opening the stream propagate to the caller. Only the packet walk is guarded.
    @Override
    public boolean checkData(FileObject aFile, byte[] aBuffer, int aBufferCount) throws IOException {

        final AbstractBlockIo reader = aFile.createReader(aFile.getSource());

        // VorbisFile is created before the packet scan, and its comments are read after it.
        final VorbisFile ogg = new VorbisFile(new OggFile(reader));
        long lastPos = 0;

        // The reader is rewound because VorbisFile has already read from it, and the second
        // OggFile must walk packets from the beginning.
        reader.seekTo(0);
        final OggPacketReader ogr = new OggFile(reader).getPacketReader();
        OggPacket oggPacket = ogr.getNextPacket();

        try {
            // The walk stops at a null packet or an end-of-stream packet. If the first packet
            // already ends the stream, lastPos stays 0. An exception ends the walk but keeps the
            // last position recorded.
            while (oggPacket != null && !oggPacket.isEndOfStream()) {
                oggPacket = ogr.getNextPacket();
                lastPos = reader.getMaxReadPosition();
            }
        }
        catch (Exception e) {
        }

        aFile.setSize(lastPos);

        // Collect info ...
        if (ogg.getComment() != null) {
            // The name is set even when all three comment fields are empty, which then gives an
            // empty name.
            final StringBuilder name = new StringBuilder();
            aFile.getMetadata().add(MetadataTag.ARTIST, R.string.sk_artist, ogg.getComment().getArtist());
            aFile.getMetadata().add(MetadataTag.TITLE, R.string.sk_title, ogg.getComment().getTitle());
            aFile.getMetadata().add(MetadataTag.ALBUM, R.string.sk_album, ogg.getComment().getAlbum());
            CharsetUtils.appendJoined(name, " - ", ogg.getComment().getArtist(), ogg.getComment().getAlbum(), ogg.getComment().getTitle());
            aFile.setName(name.toString());
        }

        return true;
    }

}
