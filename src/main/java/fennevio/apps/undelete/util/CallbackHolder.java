/*
 * Holds three replaceable callbacks for a transfer: a start action, a cancel action, and an error
 * action that takes an integer code. Each field starts with a preset default instance, so a caller
 * can invoke any getter's result even when that action was never set. The setters reject null
 * blocks and swap in the caller's function.
 */
package fennevio.apps.undelete.util;

public class CallbackHolder {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> getStartAction() {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) startAction;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> getCancelAction() {
        return (kotlin.jvm.functions.Function0<kotlin.Unit>) cancelAction;
    }

    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getErrorAction() {
        return (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) errorAction;
    }

    public final void setCancelAction(kotlin.jvm.functions.Function0<? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");

        cancelAction = block;
    }

    public final void setErrorAction(kotlin.jvm.functions.Function1<? super Integer, ? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");

        errorAction = block;
    }

    public final void setStartAction(kotlin.jvm.functions.Function0<? extends kotlin.Unit> block) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");

        startAction = block;
    }

    /**
     * The getters cast these wildcard-typed fields back to the concrete function types they
     * return.
     */
    private kotlin.jvm.functions.Function0<? extends kotlin.Unit> startAction = (kotlin.jvm.functions.Function0) NoOpAction.INSTANCE;
    private kotlin.jvm.functions.Function0<? extends kotlin.Unit> cancelAction = (kotlin.jvm.functions.Function0) NoOpUnitAction.INSTANCE;
    private kotlin.jvm.functions.Function1<? super Integer, ? extends kotlin.Unit> errorAction = (kotlin.jvm.functions.Function1) NoOpIntCallback.INSTANCE;

    public static final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CallbackHolder.class);
}
