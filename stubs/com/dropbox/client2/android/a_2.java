// Stand-in for the Dropbox SDK 1.x's AndroidAuthSession (com.dropbox.client2, not served): the local folder's account, linked without a sign-in.
package com.dropbox.client2.android;

import android.content.Context;

import com.dropbox.client2.c.k;
import com.dropbox.client2.c.l;
import com.dropbox.client2.c.n;

public class a_2 {
    private final k access;
    private boolean linked = true;

    public a_2(l appKeys, n accessType) {
        this(appKeys, accessType, new k("local", "local"));
    }

    public a_2(l appKeys, n accessType, k access) {
        this.access = access;
    }

    /** Starts a sign-in, which links at once here. */
    public void a(Context context) {
        linked = true;
    }

    public boolean a() {
        return linked;
    }

    public void b() {
    }

    public void c() {
        linked = false;
    }

    public k e() {
        return access;
    }

    public boolean h() {
        return linked;
    }
}
