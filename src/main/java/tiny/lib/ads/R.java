package tiny.lib.ads;

public final class R {
}
