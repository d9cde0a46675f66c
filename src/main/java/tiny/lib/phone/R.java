package tiny.lib.phone;

public final class R {
}
