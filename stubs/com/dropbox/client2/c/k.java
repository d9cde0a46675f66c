// Stand-in for the Dropbox SDK 1.x's AccessTokenPair (com.dropbox.client2, not served).
package com.dropbox.client2.c;

public class k extends p {
    public k(String key, String secret) {
        super(key, secret);
    }
}
