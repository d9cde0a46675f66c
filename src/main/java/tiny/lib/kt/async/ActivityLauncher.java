package tiny.lib.kt.async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import c.ax;
import c.bj;
import c.bk;
import tiny.lib.misc.embedded.IntentUtils;

/**
 * Stateless helper whose entry points are all static. INSTANCE is created once in the static
 * initializer.
 */
public final class ActivityLauncher {
    public static final ActivityLauncher INSTANCE;
    public static final c.e.a_2 kotlinClass = c.c.b.p.a(ActivityLauncher.class);

    static {
        INSTANCE = new ActivityLauncher();
    }

    /**
     * Builds the intent for clazz through IntentUtils.newIntent and copies params in as typed
     * extras. params must be non-null; an empty array adds no extras.
     */
    public static final <T> Intent createIntent(Context ctx, Class<? extends T> clazz, ax<String, Object>[] params) {
        c.c.b.i.b(ctx, "ctx");
        c.c.b.i.b(clazz, "clazz");
        c.c.b.i.b(params, "params");
        Intent intent = IntentUtils.newIntent(clazz);
        if (c.s.b((Object[]) params)) {
            Intent $receiver = intent;
            c.c.b.i.a($receiver, "intent");
            putExtras($receiver, params);
        }
        c.c.b.i.a(intent, "intent");
        return intent;
    }

    /**
     * Sets action on the built intent after the extras are in and starts it from ctx. A null
     * action clears any action on the intent.
     */
    public static final void startActivityWithAction(Context ctx, String action, Class<? extends Activity> activity, ax<String, Object>[] params) {
        c.c.b.i.b(ctx, "ctx");
        c.c.b.i.b(activity, "activity");
        c.c.b.i.b(params, "params");
        ctx.startActivity(createIntent(ctx, activity, params).setAction(action));
    }

    /**
     * Maps each entry to the putExtra overload that matches the runtime type of its b() value.
     * Branch order decides overlaps because the first matching instanceof wins, so a subtype must
     * be tested before its supertype. Boxed numbers are not widened: a Byte is stored as a byte
     * extra and has to be read back with the byte getter, not the int one.
     */
    private static final void putExtras(Intent $receiver, ax<String, Object>[] params) {
        for (ax<String, Object> pair : params) {
            Object v = pair.b();
            // Only the value's type is tested. a() is cast to String in every branch, so a key of
            // any other type throws ClassCastException.
            if (v instanceof Boolean) {
                Intent intent = $receiver;
                String str = (String) pair.a();
                Object obj = pair.b();
                if (obj == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Boolean");
                }
                intent.putExtra(str, ((Boolean) obj).booleanValue());
                bk unit = bk.b;
            } else if (v instanceof Byte) {
                Intent intent2 = $receiver;
                String str2 = (String) pair.a();
                Object obj2 = pair.b();
                if (obj2 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Byte");
                }
                intent2.putExtra(str2, ((Number) (Byte) obj2).byteValue());
                bk unit2 = bk.b;
            } else if (v instanceof Character) {
                Intent intent3 = $receiver;
                String str3 = (String) pair.a();
                Object obj3 = pair.b();
                if (obj3 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Char");
                }
                intent3.putExtra(str3, ((Character) obj3).charValue());
                bk unit3 = bk.b;
            } else if (v instanceof Short) {
                Intent intent4 = $receiver;
                String str4 = (String) pair.a();
                Object obj4 = pair.b();
                if (obj4 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Short");
                }
                intent4.putExtra(str4, ((Number) (Short) obj4).shortValue());
                bk unit4 = bk.b;
            } else if (v instanceof Integer) {
                Intent intent5 = $receiver;
                String str5 = (String) pair.a();
                Object obj5 = pair.b();
                if (obj5 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Int");
                }
                intent5.putExtra(str5, ((Number) (Integer) obj5).intValue());
                bk unit5 = bk.b;
            } else if (v instanceof Long) {
                Intent intent6 = $receiver;
                String str6 = (String) pair.a();
                Object obj6 = pair.b();
                if (obj6 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Long");
                }
                intent6.putExtra(str6, ((Number) (Long) obj6).longValue());
                bk unit6 = bk.b;
            } else if (v instanceof Float) {
                Intent intent7 = $receiver;
                String str7 = (String) pair.a();
                Object obj7 = pair.b();
                if (obj7 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Float");
                }
                intent7.putExtra(str7, ((Number) (Float) obj7).floatValue());
                bk unit7 = bk.b;
            } else if (v instanceof Double) {
                Intent intent8 = $receiver;
                String str8 = (String) pair.a();
                Object obj8 = pair.b();
                if (obj8 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Double");
                }
                intent8.putExtra(str8, ((Number) (Double) obj8).doubleValue());
                bk unit8 = bk.b;
            } else if (v instanceof String) {
                Intent intent9 = $receiver;
                String str9 = (String) pair.a();
                Object obj9 = pair.b();
                if (obj9 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.String");
                }
                intent9.putExtra(str9, (String) obj9);
                bk unit9 = bk.b;
            } else if (v instanceof CharSequence) {
                Intent intent10 = $receiver;
                String str10 = (String) pair.a();
                Object obj10 = pair.b();
                if (obj10 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.CharSequence");
                }
                intent10.putExtra(str10, (CharSequence) obj10);
                bk unit10 = bk.b;
            } else if (v instanceof Parcelable) {
                Intent intent11 = $receiver;
                String str11 = (String) pair.a();
                Object obj11 = pair.b();
                if (obj11 == null) {
                    throw new bj("kotlin.Any cannot be cast to android.os.Parcelable");
                }
                intent11.putExtra(str11, (Parcelable) obj11);
                bk unit11 = bk.b;
            } else if (v instanceof Serializable) {
                Intent intent12 = $receiver;
                String str12 = (String) pair.a();
                Object obj12 = pair.b();
                if (obj12 == null) {
                    throw new bj("kotlin.Any cannot be cast to java.io.Serializable");
                }
                intent12.putExtra(str12, (Serializable) obj12);
                bk unit12 = bk.b;
            } else if (v instanceof boolean[]) {
                Intent intent13 = $receiver;
                String str13 = (String) pair.a();
                Object obj13 = pair.b();
                if (obj13 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.BooleanArray");
                }
                intent13.putExtra(str13, (boolean[]) obj13);
                bk unit13 = bk.b;
            } else if (v instanceof byte[]) {
                Intent intent14 = $receiver;
                String str14 = (String) pair.a();
                Object obj14 = pair.b();
                if (obj14 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.ByteArray");
                }
                intent14.putExtra(str14, (byte[]) obj14);
                bk unit14 = bk.b;
            } else if (v instanceof char[]) {
                Intent intent15 = $receiver;
                String str15 = (String) pair.a();
                Object obj15 = pair.b();
                if (obj15 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.CharArray");
                }
                intent15.putExtra(str15, (char[]) obj15);
                bk unit15 = bk.b;
            } else if (v instanceof double[]) {
                Intent intent16 = $receiver;
                String str16 = (String) pair.a();
                Object obj16 = pair.b();
                if (obj16 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.DoubleArray");
                }
                intent16.putExtra(str16, (double[]) obj16);
                bk unit16 = bk.b;
            } else if (v instanceof float[]) {
                Intent intent17 = $receiver;
                String str17 = (String) pair.a();
                Object obj17 = pair.b();
                if (obj17 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.FloatArray");
                }
                intent17.putExtra(str17, (float[]) obj17);
                bk unit17 = bk.b;
            } else if (v instanceof int[]) {
                Intent intent18 = $receiver;
                String str18 = (String) pair.a();
                Object obj18 = pair.b();
                if (obj18 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.IntArray");
                }
                intent18.putExtra(str18, (int[]) obj18);
                bk unit18 = bk.b;
            } else if (v instanceof long[]) {
                Intent intent19 = $receiver;
                String str19 = (String) pair.a();
                Object obj19 = pair.b();
                if (obj19 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.LongArray");
                }
                intent19.putExtra(str19, (long[]) obj19);
                bk unit19 = bk.b;
            } else if (v instanceof Parcelable[]) {
                Intent intent20 = $receiver;
                String str20 = (String) pair.a();
                Object obj20 = pair.b();
                if (obj20 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Array<android.os.Parcelable>");
                }
                intent20.putExtra(str20, (Parcelable[]) obj20);
                bk unit20 = bk.b;
            } else if (v instanceof short[]) {
                Intent intent21 = $receiver;
                String str21 = (String) pair.a();
                Object obj21 = pair.b();
                if (obj21 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.ShortArray");
                }
                intent21.putExtra(str21, (short[]) obj21);
                bk unit21 = bk.b;
            } else if (v instanceof CharSequence[]) {
                Intent intent22 = $receiver;
                String str22 = (String) pair.a();
                Object obj22 = pair.b();
                if (obj22 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Array<kotlin.CharSequence>");
                }
                intent22.putExtra(str22, (CharSequence[]) obj22);
                bk unit22 = bk.b;
            } else if (v instanceof String[]) {
                Intent intent23 = $receiver;
                String str23 = (String) pair.a();
                Object obj23 = pair.b();
                if (obj23 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Array<kotlin.String>");
                }
                intent23.putExtra(str23, (String[]) obj23);
                bk unit23 = bk.b;
            } else if (v instanceof Bundle) {
                Intent intent24 = $receiver;
                String str24 = (String) pair.a();
                Object obj24 = pair.b();
                if (obj24 == null) {
                    throw new bj("kotlin.Any cannot be cast to kotlin.Array<android.os.Bundle>");
                }
                intent24.putExtra(str24, (Parcelable[]) (Bundle[]) obj24);
                bk unit24 = bk.b;
            } else {
                // Any other type is rejected with the key and the class name in the message. A
                // null value matches no instanceof test and reaches here, where getClass() throws
                // NullPointerException instead.
                throw new IllegalStateException(("Intent extra " + ((String) pair.a())) + " has wrong type " + pair.b().getClass().getName());
            }
        }
    }

    ActivityLauncher() {
    }
}
