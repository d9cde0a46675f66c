/*
 * Callback for one clicked DatabaseSession. It rejects null through the parameter check, does
 * nothing else with the cell, asks MessageRestoreFragment to refresh its action mode, and returns
 * Unit from invoke.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

final class ItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final void onItemClicked(DatabaseSession it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        this.fragment.updateActionMode();
    }

    @Override
    public Object invoke(Object item) {
        this.onItemClicked((DatabaseSession) item);
        return kotlin.Unit.INSTANCE;
    }

    ItemClickHandler(MessageRestoreFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    final MessageRestoreFragment fragment;
}
