/*
 * A no-argument Kotlin function that, each time it is invoked, finds the ImageView with id icon
 * inside the given view. It throws when no such view exists instead of returning null.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.ImageView;

import fennevio.apps.undelete.R;

final class IconViewLookup extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function0
{
    final View view;

    @Override
    public Object invoke()
    {
        return getIcon();
    }

    /**
     * The lookup repeats on every call and nothing is cached. A view with that id that is not an
     * ImageView fails the cast.
     */
    public final ImageView getIcon()
    {
        View view1 = view.findViewById(R.id.icon);
        if (view1 == null)
            kotlin.jvm.internal.Intrinsics.throwNpe();
        if (view1 == null)
            throw new kotlin.TypeCastException("android.view.View cannot be cast to android.widget.ImageView");
        else
            return (ImageView)view1;
    }

    IconViewLookup(View view1)
    {
        super(0);
        view = view1;
    }
}
