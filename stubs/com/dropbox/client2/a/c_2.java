// Stand-in for the Dropbox SDK 1.x's DropboxIOException (com.dropbox.client2, not served).
package com.dropbox.client2.a;

import java.io.IOException;

public class c_2 extends a_2 {
    public c_2(IOException cause) {
        super(cause);
    }
}
