package fennevio.apps.undelete.ui.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import fennevio.apps.undelete.R;

final class SaveViewBinder extends c.c.b.j implements c.c.a.b_2 {
    final c.c.b.o checkBoxRef;

    @Override
    public Object a(Object view) {
        bindView((View) view);
        return c.bk.b;
    }

    /**
     * Binds the check-summary layout. Stores the checkbox in the shared holder, hides the summary
     * and labels the box. Throws if either view is missing.
     */
    public final void bindView(View it) {
        c.c.b.i.b(it, "it");
        c.c.b.o ref = checkBoxRef;
        View findViewById = it.findViewById(R.id.check);
        if(findViewById == null) {
            throw new c.bj("android.view.View! cannot be cast to android.widget.CheckBox");
        }
        ref.a = (CheckBox) findViewById;
        View findViewById2 = it.findViewById(R.id.summary);
        if(findViewById2 == null) {
            throw new c.bj("android.view.View! cannot be cast to android.widget.TextView");
        }
        TextView textView = (TextView) findViewById2;
        textView.setVisibility(View.GONE);
        CheckBox checkBox = (CheckBox) checkBoxRef.a;
        if(checkBox != null) {
            checkBox.setText(R.string.save_for_session);
            c.bk unit = c.bk.b;
        }
    }

    SaveViewBinder(final c.c.b.o ref) {
        super(1);
        this.checkBoxRef = ref;
    }
}
