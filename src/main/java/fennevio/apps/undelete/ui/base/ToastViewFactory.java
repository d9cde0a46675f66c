/*
 * Builds an overlay toast's view on first use. It borrows the view from a system Toast made from
 * the same text and duration, and falls back to a styled TextView when none is given. Click
 * listeners on the root and its children make a tap run the toast's click callback and then
 * dismiss it.
 */
package fennevio.apps.undelete.ui.base;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import tiny.lib.kt.async.AsyncKt;

import java.util.Iterator;

final class ToastViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final OverlayToast toast;

    @Override
    public Object invoke() {
        return createView();
    }

    public final View createView() {
        View child;
        View resultView;
        // The system Toast is never shown; only its view is taken and added to the window.
        Toast toast2 = Toast.makeText(toast.getContext(), toast.getText(), toast.getDuration());
        View view = toast2.getView();
        if(view == null) {
            // Fallback view when the system toast has none
            TextView textView = new TextView(toast.getContext());
            textView.setTextColor(Color.WHITE);
            textView.setShadowLayer(1.0f, 0.0f, 0.0f, Color.BLACK);
            textView.setText(toast.getText());
            textView.setBackgroundResource(android.R.drawable.toast_frame);
            // Made clickable so taps reach the dismiss listener.
            textView.setClickable(true);
            resultView = textView;
        } else {
            resultView = view;
        }
        resultView.setOnClickListener(new ViewDismissListener(this));
        if(resultView instanceof ViewGroup) {
            // Children get their own listeners, because a child that handles clicks would
            // otherwise keep the root's listener from firing.
            Iterator<View> iterator = AsyncKt.childrenOf((ViewGroup) resultView).iterator();
            while(iterator.hasNext()) {
                child = iterator.next();
                // Null entries from the child sequence are skipped.
                if(child != null) {
                    child.setOnClickListener(new ChildDismissListener(this));
                }

            }
        }

        return resultView;
    }

    ToastViewFactory(final OverlayToast toast) {
        super(0);
        this.toast = toast;
    }
}
