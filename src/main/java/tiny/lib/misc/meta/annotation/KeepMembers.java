package tiny.lib.misc.meta.annotation;

/** ProGuard keep marker. */
public @interface KeepMembers {
}
