package tiny.lib.misc.annotation.marker;

/** ProGuard keep marker. */
public @interface KeepMembers {
}
