/*
 * Supplies the wizard's title area as a Kotlin Function0: each invoke finds the view with id
 * titlePresenter on the wrapped Wizard and casts it to SlidePresenter.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;

import fennevio.apps.undelete.R;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TitlePresenterProvider extends Lambda implements Function0 {
    final Wizard wizard;

    public final SlidePresenter getTitlePresenter() {
        View view = wizard.findViewById(R.id.titlePresenter);
        // A missing view throws a TypeCastException, so a layout without that id fails on first
        // use rather than at construction.
        if (view == null) {
            throw new TypeCastException("android.view.View! cannot be cast to fennevio.apps.undelete.ui.base.wizard.SlidePresenter");
        } else {
            return (SlidePresenter) view;
        }
    }

    @Override
    public Object invoke() {
        return this.getTitlePresenter();
    }

    TitlePresenterProvider(Wizard wizard) {
        super(0);
        this.wizard = wizard;
    }
}
