package tiny.lib.billing.v3;

public final class R
{
}
