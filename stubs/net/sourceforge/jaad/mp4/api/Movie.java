// Stand-in for JAAD's Movie (net.sourceforge.jaad, not served): the header, tracks and tags of an MP4 file's moov box.
package net.sourceforge.jaad.mp4.api;

import net.sourceforge.jaad.mp4.boxes.Box;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Movie {
    private static final long MVHD = 0x6D766864L, TRAK = 0x7472616BL, MDIA = 0x6D646961L, HDLR = 0x68646C72L,
            UDTA = 0x75647461L, META = 0x6D657461L, ILST = 0x696C7374L, VIDE = 0x76696465L, SOUN = 0x736F756EL;
    /** Seconds from 1904, where MP4 times count from, to 1970. */
    private static final long SECONDS_1904_TO_1970 = 2082844800L;
    /** The movie header (mvhd); version 1 has 64-bit times. */
    private final Box header;
    private final List<Track> tracks = new ArrayList<Track>();
    private final MetaData metaData;

    public Movie(Box moov) {
        header = moov.getChild(MVHD);
        for (Box trak : moov.getChildren()) {
            Box mdia = trak.getType() == TRAK ? trak.getChild(MDIA) : null;
            Box hdlr = mdia != null ? mdia.getChild(HDLR) : null;
            // hdlr: version and flags, pre_defined, then the handler type
            long handler = hdlr != null ? hdlr.getInt(8) & 0xFFFFFFFFL : 0;
            if (handler == VIDE || handler == SOUN) {
                tracks.add(new Track(handler == VIDE ? Type.VIDEO : Type.AUDIO));
            }
        }
        Box udta = moov.getChild(UDTA);
        Box meta = udta != null ? udta.getChild(META) : null;
        Box ilst = meta != null ? meta.getChild(ILST) : null;
        metaData = ilst != null ? new MetaData(ilst) : null;
    }

    public List<Track> getTracks(Type type) {
        List<Track> result = new ArrayList<Track>();
        for (Track track : tracks) {
            if (track.type == type) {
                result.add(track);
            }
        }
        return result;
    }

    /** In seconds. */
    public double getDuration() {
        boolean wide = header.getInt(0) >>> 24 == 1;
        long timescale = header.getInt(wide ? 20 : 12) & 0xFFFFFFFFL;
        long duration = wide ? header.getLong(24) : header.getInt(16) & 0xFFFFFFFFL;
        return timescale > 0 ? duration / (double) timescale : 0;
    }

    public Date getCreationTime() {
        long seconds = header.getInt(0) >>> 24 == 1 ? header.getLong(4) : header.getInt(4) & 0xFFFFFFFFL;
        return new Date((seconds - SECONDS_1904_TO_1970) * 1000);
    }

    /** Null when the movie has no tags. */
    public MetaData getMetaData() {
        return metaData;
    }
}
