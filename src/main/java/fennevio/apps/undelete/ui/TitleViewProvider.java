/*
 * Kotlin Function0 that supplies the TextView with id title inside the given view. Each invoke
 * looks it up again with findViewById; no result is cached.
 */
package fennevio.apps.undelete.ui;

import android.view.View;
import android.widget.TextView;

import fennevio.apps.undelete.R;

import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TitleViewProvider
        extends Lambda
        implements Function0 {
    @Override
    public Object invoke() {
        return this.getTitleView();
    }

    public final TextView getTitleView() {
        // A missing child ends in Intrinsics.throwNpe, which throws NullPointerException; a child
        // that is not a TextView fails at the cast with ClassCastException.
        View titleView = this.view.findViewById(R.id.title);
        if (titleView == null) {
            Intrinsics.throwNpe();
        }

        if (titleView == null) {
            throw new TypeCastException(
                    "android.view.View cannot be cast to android.widget.TextView");
        } else {
            return (TextView) titleView;
        }
    }

    TitleViewProvider(View view) {
        super(0);
        this.view = view;
    }

    final View view;
}
