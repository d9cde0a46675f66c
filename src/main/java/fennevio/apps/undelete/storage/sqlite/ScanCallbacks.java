package fennevio.apps.undelete.storage.sqlite;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Holds the two callbacks that scan invokes. Both default to accepting everything, so the closure
 * may set either, both or neither.
 */
public final class ScanCallbacks implements CellDatabase {
    public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(ScanCallbacks.class);
    private Function1<? super Integer, ? extends Boolean> progressCallback;
    private Function1<? super Cell, ? extends Boolean> recordCallback;

    /**
     * Called with the scan progress in hundredths of a percent. Returning false stops the scan.
     */
    public final Function1<Integer, Boolean> getProgressCallback() {
        return (Function1<Integer, Boolean>) this.progressCallback;
    }

    /**
     * Called for every entry recovered from unallocated space or free blocks.
     * Returning false will stop further parsing of the file.
     */
    public final Function1<Cell, Boolean> getRecordCallback() {
        return (Function1<Cell, Boolean>) this.recordCallback;
    }

    public final void setProgressCallback(Function1<? super Integer, ? extends Boolean> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.progressCallback = block;
    }

    public final void setRecordCallback(Function1<? super Cell, ? extends Boolean> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        this.recordCallback = block;
    }

    public ScanCallbacks() {
        this.progressCallback = (Function1) AcceptAllProgress.INSTANCE;
        this.recordCallback = (Function1) AcceptAllEntries.INSTANCE;
    }
}
