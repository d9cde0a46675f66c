/*
 * A Kotlin two-argument function used by Cell.matchPattern's mapIndexed: given each serial's index
 * and pair, it asks the pattern whether that field's type is accepted at the shift held in the
 * shared counter.
 */
package fennevio.apps.undelete.storage.sqlite;

import kotlin.Pair;

final class PatternMatchFunction
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function2 {
    final CellPattern pattern;
    final kotlin.jvm.internal.Ref.IntRef counter;

    PatternMatchFunction(CellPattern pattern, kotlin.jvm.internal.Ref.IntRef counter) {
        super(2);
        this.pattern = pattern;
        this.counter = counter;
    }

    public final boolean test(int i, Pair<? extends FieldType, ? extends Long> s) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(s, "s");
        return this.pattern.acceptsType(i, this.counter.element, s.getFirst());
    }

    @Override
    public Object invoke(Object index, Object serial) {
        return this.test(((Number)index).intValue(), (Pair)serial);
    }
}
