/*
 * Recognises ISO base media (MP4) candidates by the "ftyp" box at the start, then parses them with
 * JAAD to estimate their length and read metadata. checkData takes the reader position after
 * parsing as the first size estimate. It refines the type to MP4A when there are audio tracks but
 * no video, and raises the size using the chunk offsets stored in every "stco" and "co64" box
 * found in the box tree. Only a missing movie or a failure while parsing rejects the candidate;
 * later steps catch and log their own errors.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;
import android.text.format.DateUtils;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.MetadataTag;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.text.CharsetUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sourceforge.jaad.mp4.MP4Container;
import net.sourceforge.jaad.mp4.api.MetaData;
import net.sourceforge.jaad.mp4.api.Movie;
import net.sourceforge.jaad.mp4.api.Track;
import net.sourceforge.jaad.mp4.api.Type;
import net.sourceforge.jaad.mp4.boxes.Box;
import net.sourceforge.jaad.mp4.boxes.impl.ChunkOffsetBox;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.embedded.StringUtils;
import tiny.lib.misc.meta.annotation.Keep;

@ProvidesTypes({FileType.MP4, FileType.MP4A})
@Keep
public class Mp4Analyzer extends BaseAnalyzer {
    private static final String TAG = "Mp4Analyzer";

    // 66 74 79 70 (keep in mind that 4 BYTES LOST for file length)
    private static final byte[] FTYP_MARKER = new byte[] {
            0x66, 0x74, 0x79, 0x70
    };

    // 69 73 6f 6d
    private static final byte[] ISOM_BRAND = new byte[] {
            0x69, 0x73, 0x6f, 0x6d
    };

    public Mp4Analyzer(Context context) { super(context); }

    // The box type sits after the 4-byte box length, so "ftyp" is matched at candidate start + 4.
    @Override
    public boolean detect(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        boolean result = false;

        if (matches(FTYP_MARKER, aBuffer, aBufferCount + 4)) {
            result = true;

            // 3 GiB = 3,221,225,472, which overflows an int; the 3L literal makes the arithmetic
            // long.
            aFile.setModifiedTime(3L * 1024 * 1024 * 1024);

            aFile.setType(FileType.MP4);
        }

        return result;
    }

    // Depth-first search that appends matching boxes in tree order. A matching box is not searched
    // further down. aType is the four ASCII type letters packed big-endian, for example "stco" =
    // 0x7374636F.
    private void collectBoxes(List<Box> aIn, long aType, List<Box> aOut) {
        for (Box box : aIn) {

            if (box.getType() == aType) {
                aOut.add(box);
                continue;
            }

            if (box.hasChildren()) {
                collectBoxes(box.getChildren(), aType, aOut);
            }
        }
    }

    // aAnalyzer is ignored: the answer depends only on whether the initial detection was MP4.
    @Override
    protected boolean sameType(FileType aInitial, FileType aAnalyzer) {
        return aInitial == FileType.MP4;
    }

    @Override
    protected boolean checkData(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        // The same reader feeds MP4Container, so its position after parsing marks how far the
        // container was read.
        final AbstractBlockIo reader = aFile.createReader(aFile.getSource());

        try {
            final MP4Container mp4 = new MP4Container(reader);
            final Movie movie = mp4.getMovie();
            // Without a movie the candidate is rejected.
            if (movie == null)
                return false;

            AdLogger.log(TAG, "checkData(): found movie here");
            extractMovieInfo(aFile, movie);
            // First size estimate. The chunk-offset loop below can only raise it.
            aFile.setSize(reader.getPosition());

            final List<Box> boxes = mp4.getBoxes();
            // A null box list still accepts the candidate, with the size from parsing.
            if (boxes == null)
                return true; // Still ok

            // Try to be smart
            try {
                // Video takes precedence: a file with both video and audio stays MP4, and only
                // audio-only files become MP4A. If the lookup fails, the MP4 type set by detect
                // remains.
                final List<Track> video = movie.getTracks(Type.VIDEO);
                final List<Track> audio = movie.getTracks(Type.AUDIO);
                if (video != null && video.size() > 0)
                    aFile.setType(FileType.MP4);
                else if (audio != null && audio.size() > 0)
                    aFile.setType(FileType.MP4A);
            } catch (Throwable e) {
                AdLogger.log(TAG, "checkData(): failed to detect file type", e);
            }

            // Chunk offset boxes: "co64" and "stco"
            final List<Box> result = new ArrayList<Box>();
            try {
                collectBoxes(boxes, 0x636F3634L, result);
                collectBoxes(boxes, 0x7374636FL, result);
            } catch (Throwable e) {
                // If collecting boxes fails, the candidate is still accepted with the size found
                // so far.
                AdLogger.logError(TAG, "checkData()", e);
                return true;
            }

            // Each chunk offset box gives an end estimate: the largest offset plus the gap between
            // its last two offsets, which stands in for the length of the last chunk. For offsets
            // 48, 5,048 and 10,048 the estimate is 10,048 + 5,000 = 15,048. A box with a single
            // entry contributes only its offset.
            for (Box boxItem : result) {
                try {
                    AdLogger.log(TAG, "checkData(): found Box: %s", boxItem);

                    if (boxItem instanceof ChunkOffsetBox) {
                        final ChunkOffsetBox box = (ChunkOffsetBox) boxItem;
                        long size = 0;

                        if (box.getChunks() != null) {
                            for (long chunk : box.getChunks()) {
                                if (chunk > size)
                                    size = chunk;
                            }
                            if (box.getChunks().length > 1)
                                size += box.getChunks()[box.getChunks().length - 1] - box.getChunks()[box.getChunks().length - 2];
                        }

                        // Above 6 gig fall back to 3 gig
                        if (size > 6L * 1024 * 1024 * 1024)
                            size = 3L * 1024 * 1024 * 1024;
                        AdLogger.log(TAG, "checkData(): detected size: %s", size);
                        // Taking the maximum means the largest estimate across all boxes, and the
                        // earlier parse size, wins.
                        aFile.setSize(Math.max(aFile.getSize(), size));
                    }

                } catch (Throwable e) {
                    AdLogger.logError(TAG, "checkData()", e);
                }

            }
        }
        catch (Throwable e) {
            // Any failure while opening or parsing the container rejects the candidate.
            AdLogger.logError(TAG, "checkData()", e);
            return false;
        }
        return true;
    }


    // Every field is read inside one try, so an exception, for example from a missing creation
    // time, silently skips all the fields after it.
    private void extractMovieInfo(FileObject aFile, Movie aMovie) {
        if (aMovie == null)
            return;

        try {
            // Get duration
            if (aMovie.getDuration() > 0)
                aFile.getMetadata().add(MetadataTag.DURATION, R.string.sk_dur, DateUtils.formatElapsedTime(Math.round(aMovie.getDuration())));

            // Get creation date, if any
            aFile.getMetadata().add(MetadataTag.DATE_CREATED, R.string.sk_date_created, DateFormat.getDateInstance().format(new Date(aMovie.getCreationTime().getTime())));

            // Get title, album and artist
            final MetaData meta = aMovie.getMetaData();
            // Title, album and artist are recorded even when null.
            if (meta != null) {
                final String title = meta.get(MetaData.Field.TITLE);
                final String album = meta.get(MetaData.Field.ALBUM);
                final String artist = meta.get(MetaData.Field.ARTIST);

                aFile.getMetadata().add(MetadataTag.TITLE, R.string.sk_title, title);
                aFile.getMetadata().add(MetadataTag.ALBUM, R.string.sk_album, album);
                aFile.getMetadata().add(MetadataTag.ARTIST, R.string.sk_artist, artist);

                final StringBuilder sb = new StringBuilder();
                // The name is replaced only when at least one part was appended and the joined
                // text is not empty.
                final boolean updateName = CharsetUtils.appendJoined(sb, " - ", artist, album, title);
                String name = sb.toString();

                if (updateName && StringUtils.isNotEmpty(sb))
                    aFile.setName(name);
            }
        }
        catch (Exception e) { }
    }

}
