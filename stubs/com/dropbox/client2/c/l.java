// Stand-in for the Dropbox SDK 1.x's AppKeyPair (com.dropbox.client2, not served).
package com.dropbox.client2.c;

public class l extends p {
    public l(String key, String secret) {
        super(key, secret);
    }
}
