package fennevio.apps.undelete.util;

/**
 * One shared instance, invoked with three arguments: a property descriptor, the old value and the
 * new value.
 */
final class NameChangeHandler extends c.c.b.j implements c.c.a.d_2 {
    public static final NameChangeHandler instance;

    NameChangeHandler() {
        super(3);
    }

    static {
        NameChangeHandler $ = new NameChangeHandler();

        instance = $;
    }

    @Override
    public Object a(Object kProperty, Object t2, Object t3) {
        onNameChanged((c.az) kProperty, (String) t2, (String) t3);

        return c.bk.b;
    }

    public final void onNameChanged(c.az desc, String old, String newName) {
        c.c.b.i.b(desc, "desc");
        c.c.b.i.b(old, "old");
        c.c.b.i.b(newName, "new");

        boolean broadcast = !c.c.b.i.a((Object) old, (Object) newName);
    }
}
