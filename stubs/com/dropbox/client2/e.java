// Stand-in for the Dropbox SDK 1.x's DropboxInputStream (com.dropbox.client2, not served): the content of a stored file.
package com.dropbox.client2;

import java.io.FilterInputStream;
import java.io.InputStream;

public class e extends FilterInputStream {
    e(InputStream in) {
        super(in);
    }
}
