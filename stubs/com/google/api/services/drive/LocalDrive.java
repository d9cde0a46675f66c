// Stand-in for the Google Drive v2 service's files calls (files.list, files.insert, files.update; the server can't be had): keeps the files in <filesDir>/drive, a file's id being its path there.
package com.google.api.services.drive;

import android.app.ActivityThread;
import android.content.Context;

import com.google.api.services.drive.model.File;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class LocalDrive {
    public static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";

    public LocalDrive(Context context) {
    }

    /** The top folder, in the files dir of the app that runs now. */
    private static java.io.File root() {
        java.io.File root = new java.io.File(ActivityThread.currentApplication().getFilesDir(), "drive");
        root.mkdirs();
        return root;
    }

    /** The local file of an id; null or "root" is the top folder. */
    private java.io.File file(String id) {
        return id == null || "root".equals(id) ? root() : new java.io.File(root(), id);
    }

    private File entry(java.io.File file) {
        return new File().setId(file.getPath().substring(root().getPath().length() + 1)).setTitle(file.getName())
                .setMimeType(file.isDirectory() ? FOLDER_MIME_TYPE : null).setFileSize(file.length()).setExplicitlyTrashed(false);
    }

    /** The files and folders in the folder parentId. */
    public List<File> list(String parentId) {
        List<File> files = new ArrayList<File>();
        java.io.File[] children = file(parentId).listFiles();
        for (java.io.File child : children != null ? children : new java.io.File[0]) {
            files.add(entry(child));
        }
        return files;
    }

    /** Stores content as title in the folder parentId, or creates the folder title when content is null. */
    public File insert(String title, String parentId, InputStream content) throws IOException {
        java.io.File file = new java.io.File(file(parentId), title);
        if (content == null) {
            file.mkdirs();
            return entry(file);
        }
        return update(file.getPath().substring(root().getPath().length() + 1), content);
    }

    /** Replaces the content of the file fileId. */
    public File update(String fileId, InputStream content) throws IOException {
        java.io.File file = file(fileId);
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = content.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return entry(file);
    }
}
