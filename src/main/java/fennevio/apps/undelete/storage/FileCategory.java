package fennevio.apps.undelete.storage;

import fennevio.apps.undelete.R;

/**
 * The categories are distinct bits, so they can be combined into a deep scan options mask. For
 * example, IMAGES | AUDIO = 3.
 */
public final class FileCategory {
    public static final int NONE = 0;
    public static final int IMAGES = 1;
    public static final int AUDIO = 2;
    public static final int VIDEO = 4;
    public static final int DOCUMENTS = 8;
    public static final int ARCHIVES = 16;
    public static final int BOOKS = 32;

    // Returns the title string resource id for a category
    public static final int getTitleResource(int category) {
        // Only a single category matches. NONE, or a combined mask such as 3, gets the default
        // title.
        switch (category) {
        case IMAGES:
            return R.string.tab_images;
        case AUDIO:
            return R.string.tab_audio;
        case VIDEO:
            return R.string.tab_video;
        case DOCUMENTS:
            return R.string.tab_documents;
        case ARCHIVES:
            return R.string.tab_archives;
        case BOOKS:
            return R.string.tab_books;
        default:
            return R.string.tab_all;
        }
    }
}
