// Stand-in for the Dropbox SDK 1.x's DropboxAPI.UploadRequest (com.dropbox.client2, not served): copies a stream into the local Dropbox folder.
package com.dropbox.client2;

import com.dropbox.client2.a.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class i {
    private final File target;
    private final InputStream stream;
    private final long length;
    private final j listener;

    i(File target, InputStream stream, long length, j listener) {
        this.target = target;
        this.stream = stream;
        this.length = length;
        this.listener = listener;
    }

    /** Runs the upload, reporting the bytes written so far to the listener, if any. */
    public void a() throws com.dropbox.client2.a.a_2 {
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) {
                    listener.onProgress(done, length);
                }
            }
        } catch (IOException ex) {
            throw new c_2(ex);
        }
    }
}
