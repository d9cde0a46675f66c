// Stand-in for the Dropbox SDK 1.x's DropboxException (com.dropbox.client2, not served).
package com.dropbox.client2.a;

public class a_2 extends Exception {
    public a_2() {
    }

    public a_2(Throwable cause) {
        super(cause);
    }
}
