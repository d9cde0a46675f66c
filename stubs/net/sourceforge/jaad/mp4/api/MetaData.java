// Stand-in for JAAD's MetaData (net.sourceforge.jaad, not served): the iTunes-style tags (moov/udta/meta/ilst) of an MP4 movie.
package net.sourceforge.jaad.mp4.api;

import net.sourceforge.jaad.mp4.boxes.Box;

public class MetaData {
    private static final long DATA = 0x64617461L;
    private final Box ilst;

    MetaData(Box ilst) {
        this.ilst = ilst;
    }

    /** The tag's text, or null when the file does not have it. */
    public String get(Field field) {
        Box item = ilst.getChild(field.type);
        Box data = item != null ? item.getChild(DATA) : null;
        // a data box starts with 4 bytes of type and flags and 4 of locale
        return data != null ? data.getText(8) : null;
    }

    public enum Field {
        TITLE(0xA96E616DL), ALBUM(0xA9616C62L), ARTIST(0xA9415254L);

        final long type;

        Field(long type) {
            this.type = type;
        }
    }
}
