/*
 * Recognises MP3 candidates that begin with an ID3v2 tag, then measures them and gives them a
 * readable name. detect only checks the tag header and sets a provisional type and size ceiling.
 * checkData parses the candidate with mp3agic and records version, layer, bitrate and duration. It
 * sets the size to whichever is larger, the last audio byte or the farthest read position, and
 * names the file after its MPEG version and layer. fillFileInfo2 then tries to replace that name
 * using ID3 tags, and fillCoverInfo records where an embedded picture lies. Failures while reading
 * tags are logged and do not reject the candidate, but exceptions from building Mp3File propagate
 * out of checkData.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;
import android.os.RemoteException;
import android.text.format.DateUtils;

import com.mpatric.mp3agic.ID3v2Frame;
import com.mpatric.mp3agic.ID3v2FrameSet;
import com.mpatric.mp3agic.InvalidDataException;
import com.mpatric.mp3agic.Mp3File;
import com.mpatric.mp3agic.UnsupportedTagException;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.MetadataTag;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.text.CharsetUtils;

import java.io.IOException;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.embedded.StringUtils;
import tiny.lib.misc.meta.annotation.Keep;

@ProvidesTypes(FileType.MP3)
@Keep
public class Mp3Analyzer extends BaseAnalyzer {
    private static final String TAG = "Mp3Analyzer";

    // 49 44 33
    private static final byte[] ID3_MAGIC = new byte[] {
            0x49, 0x44, 0x33
    };

    public Mp3Analyzer(Context context) { super(context); }

    /**
     * Returns true only when matchesHeader accepts the bytes; otherwise aFile is left untouched.
     */
    @Override
    public boolean detect(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        boolean result = false;

        if (matchesHeader(aBuffer, aBufferCount)) {
            result = true;

            // Default
            aFile.setType(FileType.MP3);

            // 256 * 1024 * 1000 = 262,144,000 and fits in an int. PdfAnalyzer and RiffAnalyzer
            // read this same field back as the size ceiling for a candidate.
            aFile.setModifiedTime(256 * 1024 * 1000);
        }
        return result;
    }

    @Override
    public boolean checkData(FileObject aFile, byte[] buffer, int bufferSize) throws InvalidDataException, UnsupportedTagException, IOException, RemoteException {
        // Any exception from Mp3File rejects the candidate by leaving this method; once parsing
        // succeeds, the result is always true.
        AdLogger.log(TAG, "checkData(): working on mp3...");
        // This reader is not handed to Mp3File. Only its getMaxReadPosition is used below, as a
        // lower bound for the size.
        final AbstractBlockIo reader = aFile.createReader(aFile.getSource());
        // Mp3File opens only named files, so the candidate is read through the file system's mount,
        // under the key of the bounded range the reader covers.
        final Mp3File treader = new Mp3File(aFile.buildKey(aFile.getSource().getMountPoint(), "mp3", aFile.getMaxSize()), 64 * 1024, true);
        AdLogger.log(TAG, "checkData(): done : start %s, end %s", treader.getStartOffset(), treader.getEndOffset());

        aFile.getMetadata().add(MetadataTag.VERSION, R.string.sk_version, treader.getVersion());
        aFile.getMetadata().add(MetadataTag.LAYER, R.string.sk_layer, treader.getLayer());
        aFile.getMetadata().add(MetadataTag.BITRATE, R.string.sk_bitrate, Integer.toString(treader.getBitrate()));
        // Durations of zero or less are not recorded. formatElapsedTime turns, for example, 245
        // seconds into "04:05".
        final long duration = treader.getLengthInSeconds();
        if (duration > 0)
            aFile.getMetadata().add(MetadataTag.DURATION, R.string.sk_dur, DateUtils.formatElapsedTime(duration));

        // getEndOffset is the index of the last audio byte, so 1 is added to turn it into a
        // length: an end offset of 4,199,999 gives 4,200,000. If the reader has already read
        // further, that larger position is used instead.
        aFile.setSize(Math.max(treader.getEndOffset() + 1, reader.getMaxReadPosition()));

        // Fallback name built from the MPEG frame data. It stays in place when fillFileInfo2 finds
        // no usable tag text.
        final String name = String.format("Version %s, layer %s", treader.getVersion(), treader.getLayer());
        aFile.setName(name);

        // Tag problems must not fail an MP3 whose audio already parsed. fillFileInfo2 also catches
        // its own errors, so this catch is a second guard.
        try {
            fillFileInfo2(aFile, treader);
        } catch (Exception e) {
            AdLogger.log(TAG, "checkDataSafe()", e);
        }

        return true;
    }

    /**
     * Try to extract mp3 info from id3 tags
     */
    private void fillFileInfo2(FileObject aFile, Mp3File aData) {
        // ID3v2 values take priority. ID3v1 values only fill fields that are still empty after the
        // ID3v2 pass.
        try {
            String tag_artist = null;
            String tag_title = null;
            String tag_album = null;

            if (aData.hasId3v2Tag()) {
                tag_title = aData.getId3v2Tag().getTitle();
                tag_artist = aData.getId3v2Tag().getArtist();
                tag_album = aData.getId3v2Tag().getAlbum();

                // A cover is only looked for when an ID3v2 tag exists.
                fillCoverInfo(aFile, aData);
            }

            if (aData.hasId3v1Tag()) {
                if (StringUtils.isEmpty(tag_title))
                    tag_title = aData.getId3v1Tag().getTitle();
                if (StringUtils.isEmpty(tag_artist))
                    tag_artist = aData.getId3v1Tag().getArtist();
                if (StringUtils.isEmpty(tag_album))
                    tag_album = aData.getId3v1Tag().getAlbum();
            }

            final StringBuilder name = new StringBuilder();
            // The values are recorded as found, including null when neither tag supplied one.
            aFile.getMetadata().add(MetadataTag.ARTIST, R.string.sk_artist, tag_artist);
            aFile.getMetadata().add(MetadataTag.TITLE, R.string.sk_title, tag_title);
            aFile.getMetadata().add(MetadataTag.ALBUM, R.string.sk_album, tag_album);

            // Joins the parts in the order artist, album, title with " - " between them, for
            // example "Artist - Album - Song". The boolean result decides whether the date and
            // time fallback runs.
            boolean hasTitle = CharsetUtils.appendJoined(name, " - ", tag_artist, tag_album, tag_title);

            // If no name, try to extract date
            if (!hasTitle) {
                // Fallback naming from the ID3v2.3 TDAT (day and month) and TIME (hour and minute)
                // frames. Only the first frame of each frame set is read.
                String tag_tdat = null;
                String tag_time = null;

                if (aData.hasId3v2Tag() && aData.getId3v2Tag().getFrameSets() != null) {
                    final ID3v2FrameSet time = (ID3v2FrameSet) aData.getId3v2Tag().getFrameSets().get("TIME");
                    final ID3v2FrameSet tdat = (ID3v2FrameSet) aData.getId3v2Tag().getFrameSets().get("TDAT");


                    // Decodes dataLength − 4 bytes starting at index 3 of the frame data. A 9-byte
                    // frame, for example, yields bytes 3 to 7.
                    if (time != null && time.getFrames() != null && time.getFrames().size() > 0)
                        tag_time = CharsetUtils.decodeUtf8(((ID3v2Frame) time.getFrames().get(0)).getData(), 3, ((ID3v2Frame) time.getFrames().get(0)).getDataLength() - 4);
                    if (tdat != null && tdat.getFrames() != null && tdat.getFrames().size() > 0)
                        tag_tdat = CharsetUtils.decodeUtf8(((ID3v2Frame) tdat.getFrames().get(0)).getData(), 3, ((ID3v2Frame) tdat.getFrames().get(0)).getDataLength() - 4);
                }

                // Produces a name such as "<date> - <time>". Both values are recorded as metadata
                // even when null.
                CharsetUtils.appendJoined(name, " - ", tag_tdat, tag_time);
                aFile.getMetadata().add(MetadataTag.DATE, R.string.sk_date, tag_tdat);
                aFile.getMetadata().add(MetadataTag.TIME, R.string.sk_time, tag_time);
            }


            final String nameStr = name.toString();

            // An empty result keeps the "Version …, layer …" name set in checkData.
            if (StringUtils.isNotEmpty(nameStr))
                aFile.setName(nameStr);
        }
        catch (Exception e) {
            AdLogger.logError(TAG, "fillFileInfo()", e);
        }
    }

    /**
     * Records where the first APIC frame lies, along with its length and the tag's obsolete-format
     * and unsynchronisation flags. If there is no APIC frame set, the chain of calls throws into
     * the empty catch and none of the cover keys are stored.
     */
    private void fillCoverInfo(FileObject aFile, Mp3File aData) {
        try {
            if (aData.hasId3v2Tag()) {
                final ID3v2Frame cover = aData.getId3v2Tag().getFrameSets().get("APIC").getFrames().get(0);
                if (cover != null) {
                    // mp3agic keeps no frame positions, so the picture data is looked up in the tag
                    // bytes before the audio; the offset is -1 when they differ, as in an
                    // unsynchronised tag.
                    final byte[] tag = new byte[aData.getStartOffset()];
                    // Reads getStartOffset bytes from the start of the candidate, which is
                    // everything before the first audio frame, including the whole ID3v2 tag.
                    aFile.createReader(aFile.getSource()).read(tag);
                    // ISO-8859-1 maps each byte to exactly one char, so the string index equals
                    // the byte offset. Picture data starting at byte 1,234 of the tag gives 1234.
                    aFile.getMetadata().put(MetadataTag.INT_MP3_COVER_OFFSET, 0, new String(tag, "ISO-8859-1").indexOf(new String(cover.getData(), "ISO-8859-1")));
                    aFile.getMetadata().put(MetadataTag.INT_MP3_COVER_SIZE, 0, cover.getDataLength());
                    aFile.getMetadata().put(MetadataTag.INT_MP3_COVER_OBSOLETE, 0, aData.getId3v2Tag().getObseleteFormat());
                    aFile.getMetadata().put(MetadataTag.INT_MP3_COVER_SYNC, 0, aData.getId3v2Tag().hasUnsynchronisation());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The third argument is the offset where the candidate starts, and bytes at offsets 0 to 4
     * from it are tested. For example, 49 44 33 03 00 is accepted, while 49 44 33 04 01 is
     * rejected because the revision is not 0.
     */
    private boolean matchesHeader(byte[] aBuffer, int aCount) {
        // "ID3" followed by major version 2..4 and revision 0
        return matches(ID3_MAGIC, aBuffer, aCount) && (aBuffer[aCount + 3] == 2 || aBuffer[aCount + 3] == 3 || aBuffer[aCount + 3] == 4) && aBuffer[aCount + 4] == 0;
    }


}
