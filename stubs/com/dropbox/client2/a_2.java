// Stand-in for the Dropbox SDK 1.x's DropboxAPI (com.dropbox.client2, not served): keeps the "Dropbox" files in a local folder, <filesDir>/dropbox.
package com.dropbox.client2;

import android.app.ActivityThread;

import com.dropbox.client2.a.c_2;
import com.dropbox.client2.a.h;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class a_2<SESS> {
    private final SESS session;

    public a_2(SESS session) {
        this.session = session;
    }

    public SESS a() {
        return session;
    }

    /** The local file for a Dropbox path; "" is the folder itself. */
    private static File file(String path) {
        File root = new File(ActivityThread.currentApplication().getFilesDir(), "dropbox");
        root.mkdirs();
        return new File(root, path);
    }

    /** Opens a file to read; rev (a revision) is not kept here, so it is not read. */
    public e a(String path, String rev) throws com.dropbox.client2.a.a_2 {
        File file = file(path);
        if (!file.isFile()) {
            throw new h(HttpURLConnection.HTTP_NOT_FOUND);
        }
        try {
            return new e(new FileInputStream(file));
        } catch (IOException ex) {
            throw new c_2(ex);
        }
    }

    /** The entry of a path, listing up to fileLimit children when list is set; hash and rev are not kept. */
    public f a(String path, int fileLimit, String hash, boolean list, String rev) throws com.dropbox.client2.a.a_2 {
        File file = file(path);
        if (!file.exists()) {
            throw new h(HttpURLConnection.HTTP_NOT_FOUND);
        }
        f entry = new f(file.isDirectory());
        for (File child : list && entry.d ? file.listFiles() : new File[0]) {
            if (entry.o.size() < fileLimit) {
                entry.o.add(new f(child.isDirectory()));
            }
        }
        return entry;
    }

    /** A request that writes the stream to path, replacing what is there, when it runs. */
    public i a(String path, InputStream stream, long length, j listener) {
        return new i(file(path), stream, length, listener);
    }
}
