// Stand-in for the Dropbox SDK 1.x's DropboxUnlinkedException (com.dropbox.client2, not served; the local folder never throws it).
package com.dropbox.client2.a;

public class j extends a_2 {
}
