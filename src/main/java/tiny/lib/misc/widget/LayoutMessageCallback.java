/*
 * A Handler callback that turns messages whose what is 1 into a call to the list's
 * onLayoutMessage.
 */
package tiny.lib.misc.widget;

import android.os.Handler;
import android.os.Message;

class LayoutMessageCallback implements Handler.Callback {

    final HorizontalListView listView;

    LayoutMessageCallback(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            listView.onLayoutMessage();
            return true;
        } else {
            // Returning false for other codes leaves them to the Handler's own handleMessage.
            return false;
        }
    }

}
