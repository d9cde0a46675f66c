// Stand-in for JAAD's MP4Container (net.sourceforge.jaad, not served): reads an MP4 file's top-level boxes and its movie.
package net.sourceforge.jaad.mp4;

import net.sourceforge.jaad.mp4.api.Movie;
import net.sourceforge.jaad.mp4.boxes.Box;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class MP4Container {
    private static final long MOOV = 0x6D6F6F76L, MDAT = 0x6D646174L;
    private final List<Box> boxes = new ArrayList<Box>();
    private Movie movie;

    /**
     * Reads top-level boxes until both the movie (moov) and the media data (mdat) are passed, a
     * header is no box's, or the data ends. Only moov's payload is read: the others are skipped
     * with skipBytes, which the app's block readers do by seeking, so the input ends up just past
     * the last box read (or its 8-byte header that was no box's).
     */
    public MP4Container(DataInput in) throws IOException {
        boolean mdat = false;
        try {
            while (movie == null || !mdat) {
                long size = in.readInt() & 0xFFFFFFFFL;
                long type = in.readInt() & 0xFFFFFFFFL;
                int header = 8;
                if (size == 1) {
                    size = in.readLong();
                    header = 16;
                }
                if (size < header || !isName(type) || type == MOOV && size > (1 << 28)) {
                    break;
                }
                if (type == MOOV) {
                    byte[] moov = new byte[(int) size - header + 8];
                    ByteBuffer.wrap(moov).putInt(moov.length).putInt((int) type);
                    in.readFully(moov, 8, moov.length - 8);
                    Box box = Box.parse(ByteBuffer.wrap(moov), 0, moov.length).get(0);
                    boxes.add(box);
                    movie = new Movie(box);
                } else {
                    boxes.add(new Box(type, null, 0, 0));
                    for (long left = size - header, skipped; left > 0; left -= skipped) {
                        if ((skipped = in.skipBytes((int) Math.min(left, Integer.MAX_VALUE))) <= 0) {
                            throw new EOFException();
                        }
                    }
                    mdat |= type == MDAT;
                }
            }
        } catch (IOException endOfData) {
            // the boxes read so far stand
        }
    }

    /** Box names are four printable characters, or 0xA9 (the copyright sign) for tag items. */
    private static boolean isName(long type) {
        for (int shift = 0; shift < 32; shift += 8) {
            long c = type >> shift & 0xFF;
            if ((c < 0x20 || c > 0x7E) && c != 0xA9) {
                return false;
            }
        }
        return true;
    }

    /** Null when no moov box was read. */
    public Movie getMovie() {
        return movie;
    }

    public List<Box> getBoxes() {
        return boxes;
    }
}
