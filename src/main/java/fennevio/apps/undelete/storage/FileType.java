package fennevio.apps.undelete.storage;

import java.io.File;
import java.util.Locale;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.annotation.keep.KeepClass;
import tiny.lib.misc.annotation.keep.KeepMembers;

/**
 * Constant order is part of the parcel format, because FileObject stores ordinals. Inserting or
 * reordering constants changes how parcelled types read back.
 */
@KeepClass
@KeepMembers
public enum FileType {
    /**
     * Categories are distinct powers of two, with 0 for RAW and FOLDER.
     */
    RAW(0, 2130837685, false),
    BMP(1, 2130837613, true),
    JPG(1, 2130837638, true),
    PNG(1, 2130837659, true),
    MNG(1, 2130837659, true),
    JNG(1, 2130837659, true),
    MP3(2, 2130837649, true),
    OGG(2, 2130837684, true),
    OGM(2, 2130837684, true),
    WAV(2, 2130837674, true),
    FLAC(2, 2130837684, true),
    AMR(2, 2130837684, true),
    MP4(4, 2130837650, true),
    /**
     * Uses the extension "m4a" instead of its lowercased name.
     */
    MP4A(2, 2130837650, "m4a", true),
    PDF(8, 2130837657, true),
    ZIP(16, 2130837682, true),
    APK(16, 2130837682, true),
    EPUB(32, 2130837686, true),
    SXC(8, 2130837686, true),
    SXD(8, 2130837686, true),
    SXI(8, 2130837686, true),
    SXW(8, 2130837686, true),
    ODT(8, 2130837619, true),
    ODG(8, 2130837686, true),
    ODS(8, 2130837686, true),
    ODP(8, 2130837686, true),
    DOCX(8, 2130837619, true),
    XLSX(8, 2130837680, true),
    PPTX(8, 2130837663, true),
    LOG(8, 2130837686, false),
    TXT(8, 2130837686, false),
    XML(8, 2130837686, false),
    JAR(16, 2130837682, true),
    AVI(4, 2130837610, true),
    MKV(4, 2130837687, true),
    SRT(4, 2130837687, false),
    GIF(1, 2130837629, true),
    FOLDER(0, 2130837604, false),
    ICO(1, 2130837685, false),
    KOALA(1, 2130837685, false),
    LBM(1, 2130837685, false),
    IFF(1, 2130837685, false),
    PBM(1, 2130837685, false),
    PCD(1, 2130837685, false),
    PCX(1, 2130837685, false),
    PGM(1, 2130837685, false),
    PPM(1, 2130837685, false),
    RAS(1, 2130837685, false),
    TGA(1, 2130837685, false),
    TIFF(1, 2130837685, false),
    WBMP(1, 2130837685, false),
    XBM(1, 2130837685, false),
    XPM(1, 2130837685, false),
    DDS(1, 2130837685, false),
    HDR(1, 2130837685, false),
    FAXG3(1, 2130837685, false),
    SGI(1, 2130837685, false),
    EXR(1, 2130837685, false),
    J2K(1, 2130837685, false),
    JP2(1, 2130837685, false),
    PFM(1, 2130837685, false),
    CRW(1, 2130837685, false),
    PSD(1, 2130837685, false),
    CUT(1, 2130837685, false),
    PIC(1, 2130837685, false),
    /**
     * All database types share the extension "db". fromFileName matches constant names, so "x.db"
     * matches none of them and becomes RAW.
     */
    SQLITE(8, 2130837686, "db", false),
    CONTACTS_DB(8, 2130837686, "db", false),
    MESSAGES_DB(8, 2130837686, "db", false),
    VIBER_MESSAGES_DB(8, 2130837686, "db", false),
    WHATSAPP_MESSAGES(8, 2130837686, "db", false),
    CALL_LOGS_DB(8, 2130837686, "db", false);


    public final int category;
    public final int thumbResId;
    private final String ext;
    public final boolean visibleInChooser;
    /**
     * Every constructor path here passes 0, so getChooserName returns name().
     */
    private final int chooserStringResId;

    private FileType(int category, int thumbResId, boolean inChooser) {
        this(category, thumbResId, null, inChooser);
    }

    private FileType(int category, int thumbResId, String ext, boolean inChooser) {
        this(category, thumbResId, ext, inChooser, 0);
    }

    private FileType(int category, int thumbResId, String ext, boolean inChooser, int chooserStringResId) {
        this.category = category;
        this.thumbResId = thumbResId;

        this.ext = ext;

        this.visibleInChooser = inChooser;
        this.chooserStringResId = chooserStringResId;
    }


    public CharSequence getChooserName() {
        return chooserStringResId != 0 ? ExFactory.getString(chooserStringResId) : name();
    }

    public final String getExtension() {
        // Example: JPG with no explicit extension gives "jpg".
        return ext == null ? name().toLowerCase(Locale.ROOT) : ext;
    }

    /**
     * Any ordinal outside the constants, including negative values, gives RAW.
     */
    public static FileType fromInt(int value) {
        for (FileType t : values())
            if (t.ordinal() == value)
                return t;

        return RAW;
    }

    /**
     * Matches "." plus the constant name at the end of the uppercased file name. The first match
     * in declaration order wins. Null or unmatched names give RAW.
     */
    public static FileType fromFileName(String name) {
        if (name != null) {

            String uppername = name.toUpperCase(Locale.ROOT);

            for (FileType t : values())
                if (uppername.endsWith("." + t.name())) {
                    // FOLDER only comes from fromFile for a directory, never from a name.
                    if (t == FOLDER)
                        return RAW;
                    return t;
                }
        }

        return RAW;
    }

    public static FileType fromFile(File file) {
        if (file == null)
            return RAW;
        else if (file.isDirectory())
            return FOLDER;
        else
            return fromFileName(file.getName());
    }

    /**
     * A null array means no filter and matches every type. An empty array matches none.
     */
    public boolean matchesTypeOrdinals(int[] ordinals) {
        if (ordinals != null) {
            for (int ordinal : ordinals) {
                if (ordinal == this.ordinal())
                    return true;
            }
            return false;
        }

        return true;
    }
}
