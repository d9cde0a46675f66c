/*
 * Builds Android intents for a target class and fills them with extras taken from key/value pairs,
 * and can start an activity with an action set. createIntent makes the intent through
 * IntentUtils.newIntent and, when at least one pair is given, hands it to putExtras. putExtras
 * picks the typed putExtra overload from each value's runtime class. startActivityWithAction
 * reuses createIntent, sets the action and starts the activity from the given context. All working
 * members are static, and INSTANCE and kotlinClass are created once when the class loads.
 */
package tiny.lib.kt.async;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.TypeCastException;
import tiny.lib.misc.embedded.IntentUtils;

public final class ActivityLauncher {
    /**
     * Sole instance, created in the static block; the constructor is package-private, so code
     * outside this package cannot create another.
     */
    public static final ActivityLauncher INSTANCE;
    /**
     * Kotlin class object for ActivityLauncher, looked up once at class load through the Kotlin
     * reflection entry point.
     */
    public static final kotlin.reflect.KClass kotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActivityLauncher.class);

    static {
        INSTANCE = new ActivityLauncher();
    }

    /**
     * Returns a new intent for clazz with one extra per pair. ctx is only null-checked; the intent
     * is built from clazz alone. A null ctx, clazz or params fails the Kotlin non-null check
     * before any intent exists. For example, params [("id", 7)] yields an intent whose int extra
     * "id" is 7.
     */
    public static final <T> Intent createIntent(Context ctx, Class<? extends T> clazz, Pair<String, Object>[] params) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        Intent intent = IntentUtils.newIntent(clazz);
        // ArraysKt.any is true when the array has at least one element, so an empty params array
        // skips putExtras and the intent carries no extras.
        if (kotlin.collections.ArraysKt.any((Object[]) params)) {
            Intent $receiver = intent;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull($receiver, "intent");
            putExtras($receiver, params);
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        return intent;
    }

    /**
     * Builds the intent with createIntent, sets action on it and starts it from ctx. Only action
     * is not null-checked. setAction returns the same intent, which is why the call can chain. If
     * putExtras throws for an unsupported value, startActivity is never reached, so nothing is
     * launched.
     */
    public static final void startActivityWithAction(Context ctx, String action, Class<? extends Activity> activity, Pair<String, Object>[] params) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        ctx.startActivity(createIntent(ctx, activity, params).setAction(action));
    }

    /**
     * Adds each pair as key = first, value = second, choosing the putExtra overload from the
     * value's runtime type. The instanceof chain runs top to bottom and stops at the first match,
     * so its order decides the stored type. For example, a String matches the String test before
     * the wider CharSequence test and is kept as a String. Boxed numbers and Boolean are tested
     * before Serializable, so ("count", 3) lands in the Integer branch and is stored as an int.
     */
    private static final void putExtras(Intent $receiver, Pair<String, Object>[] params) {
        // Pairs are handled in array order. putExtra replaces a value already stored under the
        // same key, so for ("id", 1) then ("id", 2) the extra ends as 2. A failure partway leaves
        // the earlier pairs already on the intent.
        for (Pair<String, Object> pair : params) {
            Object v = pair.getSecond();
            if (v instanceof Boolean) {
                Intent intent = $receiver;
                String str = (String) pair.getFirst();
                Object obj = pair.getSecond();
                if (obj == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Boolean");
                }
                // booleanValue unboxes the value, so the primitive boolean overload is chosen
                // instead of the Serializable one.
                intent.putExtra(str, ((Boolean) obj).booleanValue());
            } else if (v instanceof Byte) {
                Intent intent2 = $receiver;
                String str2 = (String) pair.getFirst();
                Object obj2 = pair.getSecond();
                if (obj2 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Byte");
                }
                // Going through Number to byteValue selects the byte overload, so the extra is
                // read back as a byte and not as a boxed object.
                intent2.putExtra(str2, ((Number) (Byte) obj2).byteValue());
            } else if (v instanceof Character) {
                Intent intent3 = $receiver;
                String str3 = (String) pair.getFirst();
                Object obj3 = pair.getSecond();
                if (obj3 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Char");
                }
                intent3.putExtra(str3, ((Character) obj3).charValue());
            } else if (v instanceof Short) {
                Intent intent4 = $receiver;
                String str4 = (String) pair.getFirst();
                Object obj4 = pair.getSecond();
                if (obj4 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Short");
                }
                intent4.putExtra(str4, ((Number) (Short) obj4).shortValue());
            } else if (v instanceof Integer) {
                Intent intent5 = $receiver;
                String str5 = (String) pair.getFirst();
                Object obj5 = pair.getSecond();
                if (obj5 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Int");
                }
                // Integer values use the int overload; ("count", 3) is read back with
                // getIntExtra("count", default) as 3.
                intent5.putExtra(str5, ((Number) (Integer) obj5).intValue());
            } else if (v instanceof Long) {
                Intent intent6 = $receiver;
                String str6 = (String) pair.getFirst();
                Object obj6 = pair.getSecond();
                if (obj6 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Long");
                }
                intent6.putExtra(str6, ((Number) (Long) obj6).longValue());
            } else if (v instanceof Float) {
                Intent intent7 = $receiver;
                String str7 = (String) pair.getFirst();
                Object obj7 = pair.getSecond();
                if (obj7 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Float");
                }
                intent7.putExtra(str7, ((Number) (Float) obj7).floatValue());
            } else if (v instanceof Double) {
                Intent intent8 = $receiver;
                String str8 = (String) pair.getFirst();
                Object obj8 = pair.getSecond();
                if (obj8 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Double");
                }
                intent8.putExtra(str8, ((Number) (Double) obj8).doubleValue());
            } else if (v instanceof String) {
                Intent intent9 = $receiver;
                String str9 = (String) pair.getFirst();
                Object obj9 = pair.getSecond();
                if (obj9 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.String");
                }
                // Uses the String overload; because this test sits before CharSequence, String
                // values never reach the CharSequence branch.
                intent9.putExtra(str9, (String) obj9);
            } else if (v instanceof CharSequence) {
                Intent intent10 = $receiver;
                String str10 = (String) pair.getFirst();
                Object obj10 = pair.getSecond();
                if (obj10 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.CharSequence");
                }
                // Reached only by CharSequence values that are not String, such as styled text,
                // which keep their CharSequence form.
                intent10.putExtra(str10, (CharSequence) obj10);
            } else if (v instanceof Parcelable) {
                Intent intent11 = $receiver;
                String str11 = (String) pair.getFirst();
                Object obj11 = pair.getSecond();
                if (obj11 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to android.os.Parcelable");
                }
                // Parcelable is tested before Serializable, so a value implementing both is
                // written with the Parcelable overload.
                intent11.putExtra(str11, (Parcelable) obj11);
            } else if (v instanceof Serializable) {
                Intent intent12 = $receiver;
                String str12 = (String) pair.getFirst();
                Object obj12 = pair.getSecond();
                if (obj12 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to java.io.Serializable");
                }
                // Takes a Serializable value not matched above, such as a java.util.Date, and
                // stores it with the Serializable overload.
                intent12.putExtra(str12, (Serializable) obj12);
            } else if (v instanceof boolean[]) {
                Intent intent13 = $receiver;
                String str13 = (String) pair.getFirst();
                Object obj13 = pair.getSecond();
                if (obj13 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.BooleanArray");
                }
                intent13.putExtra(str13, (boolean[]) obj13);
            } else if (v instanceof byte[]) {
                Intent intent14 = $receiver;
                String str14 = (String) pair.getFirst();
                Object obj14 = pair.getSecond();
                if (obj14 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.ByteArray");
                }
                intent14.putExtra(str14, (byte[]) obj14);
            } else if (v instanceof char[]) {
                Intent intent15 = $receiver;
                String str15 = (String) pair.getFirst();
                Object obj15 = pair.getSecond();
                if (obj15 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.CharArray");
                }
                intent15.putExtra(str15, (char[]) obj15);
            } else if (v instanceof double[]) {
                Intent intent16 = $receiver;
                String str16 = (String) pair.getFirst();
                Object obj16 = pair.getSecond();
                if (obj16 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.DoubleArray");
                }
                intent16.putExtra(str16, (double[]) obj16);
            } else if (v instanceof float[]) {
                Intent intent17 = $receiver;
                String str17 = (String) pair.getFirst();
                Object obj17 = pair.getSecond();
                if (obj17 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.FloatArray");
                }
                intent17.putExtra(str17, (float[]) obj17);
            } else if (v instanceof int[]) {
                Intent intent18 = $receiver;
                String str18 = (String) pair.getFirst();
                Object obj18 = pair.getSecond();
                if (obj18 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.IntArray");
                }
                intent18.putExtra(str18, (int[]) obj18);
            } else if (v instanceof long[]) {
                Intent intent19 = $receiver;
                String str19 = (String) pair.getFirst();
                Object obj19 = pair.getSecond();
                if (obj19 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.LongArray");
                }
                intent19.putExtra(str19, (long[]) obj19);
            } else if (v instanceof Parcelable[]) {
                Intent intent20 = $receiver;
                String str20 = (String) pair.getFirst();
                Object obj20 = pair.getSecond();
                if (obj20 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Array<android.os.Parcelable>");
                }
                intent20.putExtra(str20, (Parcelable[]) obj20);
            } else if (v instanceof short[]) {
                Intent intent21 = $receiver;
                String str21 = (String) pair.getFirst();
                Object obj21 = pair.getSecond();
                if (obj21 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.ShortArray");
                }
                intent21.putExtra(str21, (short[]) obj21);
            } else if (v instanceof CharSequence[]) {
                Intent intent22 = $receiver;
                String str22 = (String) pair.getFirst();
                Object obj22 = pair.getSecond();
                if (obj22 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Array<kotlin.CharSequence>");
                }
                intent22.putExtra(str22, (CharSequence[]) obj22);
            } else if (v instanceof String[]) {
                Intent intent23 = $receiver;
                String str23 = (String) pair.getFirst();
                Object obj23 = pair.getSecond();
                if (obj23 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Array<kotlin.String>");
                }
                intent23.putExtra(str23, (String[]) obj23);
            } else if (v instanceof Bundle) {
                Intent intent24 = $receiver;
                String str24 = (String) pair.getFirst();
                Object obj24 = pair.getSecond();
                if (obj24 == null) {
                    throw new TypeCastException("kotlin.Any cannot be cast to kotlin.Array<android.os.Bundle>");
                }
                intent24.putExtra(str24, (Parcelable[]) (Bundle[]) obj24);
            } else {
                // A value matching no test ends here; for example, a plain Object under key "x"
                // gives "Intent extra x has wrong type java.lang.Object". A null value matches no
                // instanceof test and also lands here, but getClass() on it throws
                // NullPointerException instead.
                throw new IllegalStateException(("Intent extra " + ((String) pair.getFirst())) + " has wrong type " + pair.getSecond().getClass().getName());
            }
        }
    }

    /**
     * Package-private; callers use INSTANCE or the static methods.
     */
    ActivityLauncher() {
    }
}
