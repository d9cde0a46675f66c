package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.TextView;

final class AboutActivity$ViewHolder extends tiny.lib.misc.app.ViewHolder {

    public static final c.e.a_2 log = c.c.b.p.a(AboutActivity$ViewHolder.class);
    private static final c.az[] delegatedProperties = new c.az[]{new c.ba("title"), new c.ba("subTitle")};
    private final c.d.l<? super Object, ? extends TextView> titleViewDelegate;
    private final c.d.l<? super Object, ? extends TextView> subTitleViewDelegate;

    /**
     * Title and subtitle are each looked up through a provider built from the root view; only the
     * title has an accessor here.
     */
    public AboutActivity$ViewHolder(View view) {
        super(view);
        c.c.b.i.b(view, "root");
        titleViewDelegate = c.d.b_2.b.a((c.c.a.a_2) (new AboutActivity$TitleViewProvider(view)));
        subTitleViewDelegate = c.d.b_2.b.a((c.c.a.a_2) (new AboutActivity$SubTitleFinder(view)));
    }

    public final TextView initFields() {
        return titleViewDelegate.a(this, delegatedProperties[0]);
    }
}
