/*
 * A shared one-argument Kotlin function that returns the string it receives unchanged, for callers
 * that need a String mapper which leaves values as they are.
 */
package fennevio.apps.undelete.ui;

final class IdentityStringMapper extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function1
{
    public static final IdentityStringMapper INSTANCE = new IdentityStringMapper();

    @Override
    public Object invoke(Object value)
    {
        return identity((String)value);
    }

    public final String identity(String s)
    {
        // A null argument fails here instead of being passed through.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(s, "it");
        return s;
    }

    IdentityStringMapper()
    {
        super(1);
    }
}
