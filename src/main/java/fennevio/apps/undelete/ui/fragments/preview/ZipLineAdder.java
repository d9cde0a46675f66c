/*
 * Appends each entry name it receives to a LineAdapter. ZipPreviewFragment wraps it in the
 * callback message that ZipEntryReader dispatches names to.
 */
package fennevio.apps.undelete.ui.fragments.preview;

import kotlin.Unit;

final class ZipLineAdder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final LineAdapter adapter;

    ZipLineAdder(LineAdapter lineAdapter) {
        super(1);
        this.adapter = lineAdapter;
    }

    public final void addLine(String line) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(line, "it");
        this.adapter.add(line);
    }

    @Override
    public Object invoke(Object obj) {
        addLine((String) obj);
        return Unit.INSTANCE;
    }
}
