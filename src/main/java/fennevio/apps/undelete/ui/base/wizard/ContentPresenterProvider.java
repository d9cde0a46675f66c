/*
 * Supplies the wizard's content area as a Kotlin Function0: each invoke looks up the view with id
 * contentPresenter on the wrapped Wizard and casts it to SlidePresenter.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.view.View;

import fennevio.apps.undelete.R;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ContentPresenterProvider extends Lambda implements Function0 {
    final Wizard wizard;

    public final SlidePresenter getContentPresenter() {
        View view = wizard.findViewById(R.id.contentPresenter);
        // When no view has that id, this throws a TypeCastException instead of returning null, so
        // a missing layout entry fails on first use.
        if (view == null) {
            throw new TypeCastException("android.view.View! cannot be cast to fennevio.apps.undelete.ui.base.wizard.SlidePresenter");
        } else {
            return (SlidePresenter) view;
        }
    }

    @Override
    public Object invoke() {
        return this.getContentPresenter();
    }

    ContentPresenterProvider(Wizard wizard) {
        super(0);
        this.wizard = wizard;
    }
}
