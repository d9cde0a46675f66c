/*
 * Returns the outgoing-message color, R.color.color_message_outgoing, from the adapter's fragment
 * resources, boxed for invoke. MessageRestoreAdapter wraps this provider in a lazy, so the color
 * is resolved once, on first use.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.R;

final class OutgoingColorProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int getColor() {
        return this.adapter.fragment.getResources().getColor(R.color.color_message_outgoing);
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(this.getColor());
    }

    OutgoingColorProvider(MessageRestoreAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    final MessageRestoreAdapter adapter;
}
