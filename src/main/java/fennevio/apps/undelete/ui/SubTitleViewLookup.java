/*
 * A no-argument Kotlin function that, on each call, finds the TextView with id subTitle inside the
 * given view. It throws instead of returning null when the view has none.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.TextView;

import fennevio.apps.undelete.R;

final class SubTitleViewLookup extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function0
{
    final View view;

    @Override
    public Object invoke()
    {
        return getSubTitle();
    }

    public final TextView getSubTitle()
    {
        View view1 = view.findViewById(R.id.subTitle);
        if (view1 == null)
            kotlin.jvm.internal.Intrinsics.throwNpe();
        if (view1 == null)
            throw new kotlin.TypeCastException("android.view.View cannot be cast to android.widget.TextView");
        // A subTitle view that is not a TextView fails this cast with a ClassCastException.
        return (TextView)view1;
    }

    SubTitleViewLookup(View view1)
    {
        super(0);
        view = view1;
    }
}
