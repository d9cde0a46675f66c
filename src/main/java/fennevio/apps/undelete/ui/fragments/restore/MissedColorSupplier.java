/*
 * Supplies CallLogAdapter's missed-call tint for its lazy delegate by reading color_message_missed
 * from the adapter's fragment. It runs only once, on the first missed row, and the fragment must
 * be attached at that moment.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import fennevio.apps.undelete.R;

final class MissedColorSupplier extends Lambda implements Function0
{
    final CallLogAdapter adapter;

    @Override
    public Object invoke()
    {
        return Integer.valueOf(this.loadColor());
    }

    public final int loadColor()
    {
        return this.adapter.fragment.getResources().getColor(R.color.color_message_missed);
    }

    MissedColorSupplier(CallLogAdapter adapter)
    {
        super(0);
        this.adapter = adapter;
    }
}
