/*
 * Supplies a LayoutInflater as a Kotlin Function0, building it with LayoutInflater.from from the
 * wrapped Wizard's context on each invoke.
 */
package fennevio.apps.undelete.ui.base.wizard;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LayoutInflaterProvider extends Lambda implements Function0 {
    final Wizard wizard;

    public final LayoutInflater getLayoutInflater() {
        Context context = wizard.getContext();
        // A null context fails fast with a NullPointerException before LayoutInflater.from is
        // reached.
        if (context == null) {
            Intrinsics.throwNpe();
        }

        return LayoutInflater.from(context);
    }

    @Override
    public Object invoke() {
        return this.getLayoutInflater();
    }

    LayoutInflaterProvider(Wizard wizard) {
        super(0);
        this.wizard = wizard;
    }
}
