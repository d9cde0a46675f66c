// Stand-in for the Dropbox SDK 1.x's DropboxServerException (com.dropbox.client2, not served): b is the HTTP status.
package com.dropbox.client2.a;

public class h extends a_2 {
    public final int b;

    public h(int status) {
        b = status;
    }
}
