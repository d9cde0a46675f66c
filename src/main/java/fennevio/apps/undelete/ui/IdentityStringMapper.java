package fennevio.apps.undelete.ui;

/**
 * Shared mapping that returns its String argument unchanged.
 */
final class IdentityStringMapper extends c.c.b.j
    implements c.c.a.b_2
{
    public static final IdentityStringMapper INSTANCE = new IdentityStringMapper();

    @Override
    public Object a(Object value)
    {
        return identity((String)value);
    }

    public final String identity(String s)
    {
        c.c.b.i.b(s, "it");
        return s;
    }

    IdentityStringMapper()
    {
        super(1);
    }
}
