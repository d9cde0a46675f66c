// Stand-in for the Dropbox SDK 1.x's DropboxParseException (com.dropbox.client2, not served; the local folder never throws it).
package com.dropbox.client2.a;

public class d_2 extends a_2 {
}
