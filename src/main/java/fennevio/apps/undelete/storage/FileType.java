/*
 * Lists every file kind the app recognises. Each kind has a category, a thumbnail drawable, an
 * optional extension override, a flag for the type chooser and a chooser label resource. Constant
 * order is part of the stored format, because FileObject parcels the ordinal and fromInt and
 * matchesTypeOrdinals compare ordinals; adding or moving a constant shifts every later ordinal.
 * Renaming a constant changes the text that getExtension, fromFileName and getChooserName derive
 * from name().
 */
package fennevio.apps.undelete.storage;

import fennevio.apps.undelete.R;

import java.io.File;
import java.util.Locale;

import tiny.lib.misc.ExFactory;
import tiny.lib.misc.annotation.keep.KeepClass;
import tiny.lib.misc.annotation.keep.KeepMembers;

@KeepClass
@KeepMembers
public enum FileType {
    /**
     * This is the fallback that fromInt, fromFileName and fromFile return when nothing else fits.
     */
    RAW(FileCategory.NONE, R.drawable.ic_file_raw, false),
    BMP(FileCategory.IMAGES, R.drawable.ic_file_bmp, true),
    JPG(FileCategory.IMAGES, R.drawable.ic_file_jpg, true),
    PNG(FileCategory.IMAGES, R.drawable.ic_file_png, true),
    MNG(FileCategory.IMAGES, R.drawable.ic_file_png, true),
    JNG(FileCategory.IMAGES, R.drawable.ic_file_png, true),
    MP3(FileCategory.AUDIO, R.drawable.ic_file_mp3, true),
    OGG(FileCategory.AUDIO, R.drawable.ic_file_ogg, true),
    OGM(FileCategory.AUDIO, R.drawable.ic_file_ogg, true),
    WAV(FileCategory.AUDIO, R.drawable.ic_file_wav, true),
    FLAC(FileCategory.AUDIO, R.drawable.ic_file_ogg, true),
    AMR(FileCategory.AUDIO, R.drawable.ic_file_ogg, true),
    MP4(FileCategory.VIDEO, R.drawable.ic_file_mp4, true),
    /**
     * The name alone would give the extension mp4a, so the override makes it m4a. fromFileName
     * still matches only the suffix .MP4A, not .M4A.
     */
    MP4A(FileCategory.AUDIO, R.drawable.ic_file_mp4, "m4a", true),
    PDF(FileCategory.DOCUMENTS, R.drawable.ic_file_pdf, true),
    ZIP(FileCategory.ARCHIVES, R.drawable.ic_file_zip, true),
    APK(FileCategory.ARCHIVES, R.drawable.ic_file_zip, true),
    EPUB(FileCategory.BOOKS, R.drawable.ic_file_txt, true),
    SXC(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, true),
    SXD(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, true),
    SXI(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, true),
    SXW(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, true),
    ODT(FileCategory.DOCUMENTS, R.drawable.ic_file_docx, true),
    ODG(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, true),
    ODS(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, true),
    ODP(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, true),
    DOCX(FileCategory.DOCUMENTS, R.drawable.ic_file_docx, true),
    XLSX(FileCategory.DOCUMENTS, R.drawable.ic_file_xlsx, true),
    PPTX(FileCategory.DOCUMENTS, R.drawable.ic_file_pptx, true),
    LOG(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, false),
    TXT(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, false),
    XML(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, false),
    JAR(FileCategory.ARCHIVES, R.drawable.ic_file_zip, true),
    AVI(FileCategory.VIDEO, R.drawable.ic_file_avi, true),
    MKV(FileCategory.VIDEO, R.drawable.ic_file_mkv, true),
    SRT(FileCategory.VIDEO, R.drawable.ic_file_mkv, false),
    GIF(FileCategory.IMAGES, R.drawable.ic_file_gif, true),
    /**
     * fromFile returns this for directories. fromFileName maps a .folder suffix to RAW instead.
     */
    FOLDER(FileCategory.NONE, R.drawable.ic_file_folder, false),
    ICO(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    KOALA(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    LBM(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    IFF(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    PBM(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    PCD(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    PCX(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    PGM(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    PPM(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    RAS(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    TGA(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    TIFF(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    WBMP(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    XBM(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    XPM(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    DDS(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    HDR(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    FAXG3(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    SGI(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    EXR(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    J2K(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    JP2(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    PFM(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    CRW(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    PSD(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    CUT(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    PIC(FileCategory.IMAGES, R.drawable.ic_file_raw, false),
    /**
     * The database kinds all override the extension to db, but fromFileName matches each one only
     * by its full constant name, such as .SQLITE.
     */
    SQLITE(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, "db", false),
    CONTACTS_DB(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, "db", false),
    MESSAGES_DB(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, "db", false),
    VIBER_MESSAGES_DB(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, "db", false),
    WHATSAPP_MESSAGES(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, "db", false),
    CALL_LOGS_DB(FileCategory.DOCUMENTS, R.drawable.ic_file_txt, "db", false);


    /**
     * Holds a FileCategory constant.
     */
    public final int category;
    public final int thumbResId;
    private final String ext;
    public final boolean visibleInChooser;
    /**
     * 0 means no label. Every constant here is built with 0, so getChooserName returns name().
     */
    private final int chooserStringResId;

    /**
     * The shorter constructors pass null for the extension and 0 for the chooser label.
     */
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
        // Examples: JPG gives jpg, and MP4A gives m4a.
        return ext == null ? name().toLowerCase(Locale.ROOT) : ext;
    }

    public static FileType fromInt(int value) {
        // A linear search by ordinal, so fromInt(2) is JPG, after RAW and BMP. Negative values and
        // values past the last constant give RAW.
        for (FileType t : values())
            if (t.ordinal() == value)
                return t;

        return RAW;
    }

    public static FileType fromFileName(String name) {
        if (name != null) {

            // The upper-cased name must end with a dot plus a constant name. photo.jpg gives JPG,
            // while photo.jpeg gives RAW because no JPEG constant exists. The dot keeps TIFF and
            // IFF apart, so x.tiff matches only TIFF.
            String uppername = name.toUpperCase(Locale.ROOT);

            for (FileType t : values())
                if (uppername.endsWith("." + t.name())) {
                    if (t == FOLDER)
                        return RAW;
                    return t;
                }
        }

        return RAW;
    }

    public static FileType fromFile(File file) {
        // A null file gives RAW. The directory check comes before the name, so a directory called
        // a.jpg gives FOLDER.
        if (file == null)
            return RAW;
        else if (file.isDirectory())
            return FOLDER;
        else
            return fromFileName(file.getName());
    }

    public boolean matchesTypeOrdinals(int[] ordinals) {
        // A null array means no filter and matches every type, while an empty array matches none.
        // With {2, 3}, only JPG and PNG match.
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
