package tiny.lib.misc.annotation.keep;

/** ProGuard keep marker. */
public @interface KeepMembers {
}
