// Stand-in for the Dropbox SDK 1.x's DropboxAPI.Entry (com.dropbox.client2, not served): a stored file or folder.
package com.dropbox.client2;

import java.util.ArrayList;
import java.util.List;

public class f {
    /** Whether it is a folder, and the entries listed in it. */
    public final boolean d;
    public final List<f> o = new ArrayList<f>();

    f(boolean isDir) {
        d = isDir;
    }
}
