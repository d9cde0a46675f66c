package tiny.lib.misc.annotation;

public enum InjectType {
    /** The root view of the activity's content. */
    ContentView
}
