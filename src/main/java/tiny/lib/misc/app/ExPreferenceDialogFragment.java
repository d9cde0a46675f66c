/*
 * Shows a preference screen in a dialog fragment's ListView. onCreate creates the
 * PreferenceManager and inflates the annotated XML, if there is one, before any view exists.
 * onCreateView then creates the list, binds whatever screen has been built so far, and posts a
 * focus task. Calls to addPreferencesFromResource after the list exists send message 1 to handler
 * instead of binding directly.
 */
package tiny.lib.misc.app;

import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import tiny.lib.misc.app.preference.PreferenceBase;
import tiny.lib.misc.app.preference.PreferenceBinder;

/**
 * Dialog fragment showing a preference screen in a list. The screen comes from the XML named by
 * the class's @PreferencesXml, @PreferencesResource or @PreferenceXml annotation, or from
 * addPreferencesFromResource.
 */
public class ExPreferenceDialogFragment extends ExDialogFragmentBase implements PreferenceHost,
        Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    ListView listView;
    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;
    private final Handler handler = new DialogHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(getActivity(), 100);
        // 0 means the class has no preference XML annotation, and then nothing is inflated here.
        int xml = PreferenceBase.getAnnotatedId(getClass(), true);
        if (xml != 0) addPreferencesFromResource(xml);
        PreferenceBinder.applyPreferencesXml(this, ExPreferenceDialogFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        listView.setOnKeyListener(new DialogKeyListener(this));
        // This covers a screen that was inflated in onCreate, when there was no list to bind it
        // to.
        bindPreferenceScreen();
        handler.post(new DialogFocusRunnable(this));
        return listView;
    }

    /** Adds the preferences of the XML resource; a shown list is rebound on the next message. */
    public void addPreferencesFromResource(int resId) {
        // The current screen is passed as the root, so a second resource adds to the existing
        // screen. The first call passes null and gets a new screen.
        preferenceScreen = preferenceManager.inflateFromResource(getActivity(), resId, preferenceScreen);
        if (listView != null) handler.sendEmptyMessage(1);
    }

    void bindPreferenceScreen() {
        if (preferenceScreen != null && listView != null) preferenceScreen.bind(listView);
    }

    @Override
    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    @Override
    public Preference findPreference(CharSequence key) {
        // Returns null until some XML has been inflated.
        return preferenceScreen != null ? preferenceScreen.findPreference(key) : null;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returning false tells the preference not to store the new value.
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returning false leaves the click unhandled, so the preference's default handling still
        // runs.
        return false;
    }
}
