// Stand-in for the Dropbox SDK 1.x's ProgressListener (com.dropbox.client2, not served): told how far an upload is.
package com.dropbox.client2;

public abstract class j {
    public abstract void onProgress(long bytes, long total);
}
