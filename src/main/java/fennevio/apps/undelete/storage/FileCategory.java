package fennevio.apps.undelete.storage;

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

    // Returns the icon resource id for a category
    public static final int getIconResource(int category) {
        // Only a single category matches. NONE, or a combined mask such as 3, gets the default
        // icon.
        switch (category) {
        case IMAGES:
            return 2131165358;
        case AUDIO:
            return 2131165356;
        case VIDEO:
            return 2131165359;
        case DOCUMENTS:
            return 2131165357;
        case ARCHIVES:
            return 2131165355;
        case BOOKS:
            return 2131165506;
        default:
            return 2131165354;
        }
    }
}
