package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.ItemFilter;

/**
 * The size filter of the filters dialog: a found file is listed only when it is at least the
 * minimum size set there (0, the default, lists all).
 */
final class SizeLimitFilter implements ItemFilter<FileObject> {
    @Override
    public boolean accepts(FileObject file) {
        return file.getSize() >= AppSettings.instance.getSizeLimit();
    }
}
