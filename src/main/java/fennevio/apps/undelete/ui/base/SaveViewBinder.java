/*
 * Binds the custom layout of the save dialog. It puts the checkbox into the shared reference that
 * SaveClickHandler reads, hides the summary text and labels the checkbox for saving per session.
 */
package fennevio.apps.undelete.ui.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import fennevio.apps.undelete.R;

final class SaveViewBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final kotlin.jvm.internal.Ref.ObjectRef checkBoxRef;

    @Override
    public Object invoke(Object view) {
        bindView((View) view);
        return kotlin.Unit.INSTANCE;
    }

    public final void bindView(View it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        kotlin.jvm.internal.Ref.ObjectRef ref = checkBoxRef;
        View findViewById = it.findViewById(R.id.check);
        // The layout must contain both R.id.check and R.id.summary; a missing view throws
        // TypeCastException here.
        if(findViewById == null) {
            throw new kotlin.TypeCastException("android.view.View! cannot be cast to android.widget.CheckBox");
        }
        // Stored before any click can happen, so SaveClickHandler sees the real checkbox.
        ref.element = (CheckBox) findViewById;
        View findViewById2 = it.findViewById(R.id.summary);
        if(findViewById2 == null) {
            throw new kotlin.TypeCastException("android.view.View! cannot be cast to android.widget.TextView");
        }
        TextView textView = (TextView) findViewById2;
        // GONE removes the summary from the layout, so it takes no space.
        textView.setVisibility(View.GONE);
        CheckBox checkBox = (CheckBox) checkBoxRef.element;
        if(checkBox != null) {
            checkBox.setText(R.string.save_for_session);
        }
    }

    SaveViewBinder(final kotlin.jvm.internal.Ref.ObjectRef ref) {
        super(1);
        this.checkBoxRef = ref;
    }
}
