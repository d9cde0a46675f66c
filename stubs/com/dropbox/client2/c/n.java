// Stand-in for the Dropbox SDK 1.x's Session.AccessType (com.dropbox.client2, not served).
package com.dropbox.client2.c;

public enum n {
    APP_FOLDER
}
