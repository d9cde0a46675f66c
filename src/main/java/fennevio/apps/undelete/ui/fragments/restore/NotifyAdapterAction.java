/*
 * Callback that refreshes the whole list by calling notifyDataSetChanged on
 * owner.holder.fragment2.getRefCounts() and returns Unit from invoke.
 */
package fennevio.apps.undelete.ui.fragments.restore;

final class NotifyAdapterAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final void notifyAdapter() {
        owner.holder.fragment2.getRefCounts().notifyDataSetChanged();
    }

    @Override
    public Object invoke() {
        notifyAdapter();
        return kotlin.Unit.INSTANCE;
    }

    NotifyAdapterAction(ItemClickListener owner) {
        super(0);
        this.owner = owner;
    }

    final ItemClickListener owner;
}
