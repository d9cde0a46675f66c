// Stand-in for the Dropbox SDK 1.x's TokenPair (com.dropbox.client2, not served): a key and its secret.
package com.dropbox.client2.c;

public class p {
    public final String a;
    public final String b;

    public p(String key, String secret) {
        a = key;
        b = secret;
    }
}
