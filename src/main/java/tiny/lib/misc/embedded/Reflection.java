package tiny.lib.misc.embedded;

import java.lang.reflect.Method;

/**
 * A method looked up by reflection in a class or its superclasses. Lookup and invocation never
 * throw: a missing method or a failed call gives null.
 */
public final class Reflection {

    private final Method method;

    private Reflection(Method method) {
        this.method = method;
    }

    public static Reflection method(Class<?> cls, String name) {
        return getMethod(cls, name);
    }

    public static Reflection getMethod(Class<?> cls, String name, Class<?>... params) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, params);
                m.setAccessible(true);
                return new Reflection(m);
            } catch (Exception ignore) {
            }
        }
        return new Reflection(null);
    }

    public Object invoke(Object target, Object... args) {
        try {
            return method != null ? method.invoke(target, args) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
