/*
 * Invocation handler for a dynamic proxy that passes only calls named onPreferenceTreeClick to the
 * wrapped listener. It casts the first two arguments to PreferenceScreen and Preference and boxes
 * the boolean result. Any other method called on the proxy returns null.
 */
package tiny.lib.misc.app;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Proxy handler that forwards onPreferenceTreeClick calls to the listener.
 */
final class PreferenceTreeClickHandler implements InvocationHandler
{
    final PreferenceScreenClickListener listener;
    PreferenceTreeClickHandler(PreferenceScreenClickListener listener){
        super();
        this.listener = listener;
    }
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return (method.getName().equals("onPreferenceTreeClick"))? Boolean.valueOf(listener.onPreferenceTreeClick((PreferenceScreen)args[0],(Preference)args[1])) : null;
    }
}
