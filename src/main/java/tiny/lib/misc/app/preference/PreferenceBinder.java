/*
 * Reflection helpers that wire a preference host to its preference XML and to its annotated
 * fields. applyPreferencesXml walks the host's class chain up to destClass and requires exactly
 * one class there to carry the XML annotation. It may rename the shared preferences file, then
 * invokes that class's stored method with the resolved resource id. bindPreferences collects every
 * BindPreference field in the same chain, resolves all keys in one batch, then fills each field
 * with its Preference and attaches listeners. Failures surface as RuntimeException.
 */
package tiny.lib.misc.app.preference;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import tiny.lib.misc.annotation.BindPreference;
import tiny.lib.misc.app.PreferenceHost;
import tiny.lib.misc.embedded.StringUtils;

@SuppressWarnings("unchecked")
public class PreferenceBinder extends PreferenceBase {
	public static void applyPreferencesXml(PreferenceHost pfr, Class<?> destClass) {
		Class<?> cclass = pfr.getClass();
		Stack<ClassAnnotationInfo> hier = new Stack<ClassAnnotationInfo>();
		int count = 0;
		// The walk goes from the concrete class upward and stops before destClass, or at the root
		// if destClass is never met, so destClass itself is not examined. Pushing onto a stack
		// makes the later pops run from the topmost superclass down.
		while (cclass != null && !cclass.equals(destClass)) {
			ClassAnnotationInfo cti = new ClassAnnotationInfo(cclass);
			if (cti.annotation != null){
				count++;
			}
			hier.push(cti);
			cclass = cclass.getSuperclass();   
		}
		// No annotated class means there is nothing to apply, and the method returns quietly.
		if (count < 1) {
			return;
		}
		
		try {
			// This throw is inside the try, but the catch rethrows RuntimeExceptions unchanged.
			if (count > 1) {
				throw new RuntimeException("PreferenceXml ann defined for more that one class in hierarchy of "+pfr.getClass().getName());
			}
			while(!hier.empty()) {
				ClassAnnotationInfo cv = hier.pop();
				if (cv.annotation != null) {
					// custom name
					String prefName = null;
					// Name precedence is the literal name, then a string resource id, then a
					// resource name resolved by resolveId; the first non-empty value wins.
					if (!StringUtils.isEmpty(cv.annotation.name())) {
						prefName = cv.annotation.name();
					} else if (cv.annotation.nameRes() != 0) {
						prefName = pfr.getString(cv.annotation.nameRes());
					} else if (!StringUtils.isEmpty(cv.annotation.nameResName())) {
						prefName = pfr.getString(resolveId(cv.annotation.nameResName()));
					}
					
					// The shared preferences file is renamed only when a name was found and the
					// host has a manager.
					if (!StringUtils.isEmpty(prefName)) {
						PreferenceManager pm = pfr.getPreferenceManager();
						if (pm != null) {
							pm.setSharedPreferencesName(prefName);
						}
					}
					int resid = resolveId(cv.annotation.resource());
					// The annotated class's method is called on the host itself, with resid as its
					// single argument.
					cv.method.invoke(pfr, resid);
				}
			}
		} catch (Exception e) {
			// RuntimeExceptions pass through as they are; checked reflection errors are wrapped
			// with a generic message.
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException("Applying PreferencesXml failed",e);
		}
	}
	
	
	public static void bindPreferences(PreferenceHost pfr, Class<?> destClass) {
		Class<?> cclass = pfr.getClass();
		FieldBinding fb = null;
		try {
			HashMap<String, Integer> strings = new HashMap<String, Integer>();
			ArrayList<FieldBinding> fields = new ArrayList<FieldBinding>();
			// Fields are gathered from the subclass first, so subclass bindings are applied before
			// superclass ones.
			while (cclass != null && !cclass.equals(destClass)) {
				for (Field f: cclass.getDeclaredFields()) {
					if (f.getAnnotation(BindPreference.class) != null) {
						BindPreference anno = f.getAnnotation(BindPreference.class);
						if (anno != null) {
							f.setAccessible(true);
							// Each key starts out mapped to null, so duplicate keys share one
							// entry. resolveIds(strings) fills the map in a single call, and a key
							// still null afterwards aborts binding below.
							strings.put(anno.key(), null);
							FieldBinding binding = new FieldBinding(f, anno);
							fields.add(binding);
						}
					}
				}
				cclass = cclass.getSuperclass();
			}
			
			
			if (strings.size() > 0) {
				resolveIds(strings);
				// setup preferences
				for (int i = 0, e = fields.size();i<e;i++) {
					fb = fields.get(i);
					BindPreference anno = (BindPreference) fb.annotation;
					Integer rs = strings.get(((BindPreference)fb.annotation).key());
					if (rs == null) {
 						throw new NullPointerException("Can't resolve resource "+((BindPreference)fb.annotation).key());
					}
					
					// The resolved id names a string resource, and the text of that string is the
					// preference key.
					Preference p = pfr.findPreference(pfr.getString(rs));
					// A missing optional preference is still assigned, which leaves the field set
					// to null.
					if (anno.required() && p == null) {
						throw new NullPointerException("Preference "+((Field)fb.field).getName()+" requried");
					}
					((Field)fb.field).set(pfr, p);
					if (p != null) {
						if (anno.clickListener()) {
							// The cast requires the host to implement the listener interface;
							// otherwise the ClassCastException is wrapped by the catch.
							p.setOnPreferenceClickListener((OnPreferenceClickListener) pfr);
						}
						if (anno.changeListener()) {
							p.setOnPreferenceChangeListener((OnPreferenceChangeListener) pfr);
						}
					}
				}				
			}
		} catch (Exception e) {
			// fb holds the binding being processed, so the message names its key. An error during
			// field collection leaves fb null, and the message then says null.
			String ps = "null";
			if (fb != null && fb.annotation != null) {
				ps = ((BindPreference)fb.annotation).key();
			}
			throw new RuntimeException("Assigning pref "+ps+" failed",e);
		}
	}
	
	
}
