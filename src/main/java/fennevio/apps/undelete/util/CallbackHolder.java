package fennevio.apps.undelete.util;

/**
 * Holds start, cancel and error callbacks. Each starts as a no-op, so an action that was never set
 * can still be invoked.
 */
public class CallbackHolder {
    public final c.c.a.a_2<c.bk> getStartAction() {
        return (c.c.a.a_2<c.bk>) startAction;
    }

    public final c.c.a.a_2<c.bk> getCancelAction() {
        return (c.c.a.a_2<c.bk>) cancelAction;
    }

    public final c.c.a.b_2<Integer, c.bk> getErrorAction() {
        return (c.c.a.b_2<Integer, c.bk>) errorAction;
    }

    /**
     * block replaces the current cancel action.
     */
    public final void setCancelAction(c.c.a.a_2<? extends c.bk> block) {
        c.c.b.i.b(block, "block");

        cancelAction = block;
    }

    /**
     * The error action receives an integer error code.
     */
    public final void setErrorAction(c.c.a.b_2<? super Integer, ? extends c.bk> block) {
        c.c.b.i.b(block, "block");

        errorAction = block;
    }

    public final void setStartAction(c.c.a.a_2<? extends c.bk> block) {
        c.c.b.i.b(block, "block");

        startAction = block;
    }

    private c.c.a.a_2<? extends c.bk> startAction = (c.c.a.a_2) NoOpStartAction.INSTANCE;
    private c.c.a.a_2<? extends c.bk> cancelAction = (c.c.a.a_2) NoOpUnitAction.INSTANCE;
    private c.c.a.b_2<? super Integer, ? extends c.bk> errorAction = (c.c.a.b_2) NoOpIntCallback.INSTANCE;

    public static final c.e.a_2 kClass = c.c.b.p.a(CallbackHolder.class);
}
