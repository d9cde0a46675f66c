// Stand-in for a Dropbox SDK 1.x DropboxException subclass that the app reports as error -14 (com.dropbox.client2, not served; the local folder never throws it).
package com.dropbox.client2.a;

public class b_2 extends a_2 {
}
