/*
 * A dialog of two filter preferences backed by AppSettings. One is a checkbox shown as the inverse
 * of the enabled flag, and the other is a text field holding a size limit. onViewCreated loads
 * both from AppSettings. onPreferenceChange writes edits back, parsing the text into a number with
 * an optional k, m or g suffix, and refreshes the summary. onDismiss calls reset on the manager
 * held by RecoveryManager.holder.
 */
package fennevio.apps.undelete.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.support.v4.app.DialogFragment;
import android.view.View;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.TypeCastException;
import kotlin.Unit;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.util.AppSettings;
import fennevio.apps.undelete.util.BitmapUtils;

import java.util.Formatter;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.annotations.PreferencesXml;
import tiny.lib.misc.app.ExPreferenceDialogFragment;

@PreferencesXml(value = "R.xml.filters_preferences")
public final class FiltersFragment extends ExPreferenceDialogFragment {
    public static final kotlin.reflect.KClass logClass;
    public static final FiltersKeys keys;
    @Deprecated
    public static final FiltersKeys legacyKeys;
    public static String TAG;
    private static final KProperty[] prefDelegates;
    /**
     * Bound through AsyncContext.bindPreference and fetched on each read through
     * checkPreferenceManager with the first entry of prefDelegates.
     */
    private final kotlin.properties.ReadOnlyProperty<? super FiltersFragment, ? extends CheckBoxPreference> hideNotDeletedPref = tiny.lib.kt.dialog.AsyncContext.bindPreference(tiny.lib.kt.dialog.AsyncContext.instance,
            null, true, false, 5);
    /**
     * Fetched on each read through postBindPreferences with the second entry of prefDelegates.
     */
    private final kotlin.properties.ReadOnlyProperty<? super FiltersFragment, ? extends EditTextPreference> sizeLimitPref = tiny.lib.kt.dialog.AsyncContext.bindPreference(tiny.lib.kt.dialog.AsyncContext.instance,
            null, true, false, 5);

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, so it is in place before onCreateDialog builds the dialog.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Undelete_Dialog_Light);
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.postBindPreferences().getKey();
        this.checkPreferenceManager().getKey();
        // The checkbox shows the opposite of isEnabled, which matches the inverted write in
        // onPreferenceChange.
        this.checkPreferenceManager().setChecked(!AppSettings.instance.isEnabled());
        // The text and the summary both start from the stored limit, so an unedited dialog shows
        // the saved value.
        this.postBindPreferences().setText(String.valueOf(AppSettings.instance.getSizeLimit()));
        this.updateSizeSummary(AppSettings.instance.getSizeLimit());
    }

    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        final Dialog onCreateDialog = super.onCreateDialog(bundle);
        if (onCreateDialog != null) {
            onCreateDialog.setTitle(R.string.filters);
            final Unit b = Unit.INSTANCE;
        }
        return onCreateDialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on every dismiss, whether or not any filter was changed.
        fennevio.apps.undelete.util.RecoveryManager.holder.getManager().reset();
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, Object value) {
        long n2;
        // The checkbox is tested first and the size field second. Any other preference goes to the
        // superclass.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(preference, this.checkPreferenceManager())) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(preference, this.postBindPreferences())) {
                // A value that is not a String becomes null and ends as a limit of 0.
                final String obj = (String) (!(value instanceof String) ? null : value);
                long n;
                if (obj != null) {
                    final String e = obj.toLowerCase();
                    if (e != null) {
                        // The text is lowercased and everything except digits and k, m, g is
                        // removed. Then each run of suffix letters collapses to its last letter.
                        // Example: "10 MB" becomes "10 mb", then "10m".
                        final String a = new kotlin.text.Regex("[^0-9kmg]").replace(e, "");
                        if (a != null) {
                            final String a2 = new kotlin.text.Regex("([kmg]{1})+").replace(a, "$1");
                            if (a2 != null) {
                                final String s = a2;
                                // The cleaned text, this fragment and the raw value are handed to
                                // SetFilterTextAction on the thread pool, separately from the
                                // parsing below.
                                tiny.lib.kt.dialog.AsyncContext.instance.getThreadPools().post((kotlin.jvm.functions.Function0)new SetFilterTextAction(s, this, value));
                                if (s.length() > 0) {
                                    final Throwable t = null;
                                    if (AdLogger.enabled) {
                                        AsyncKt.logError(this, "raw: " + value + ", cleared: " + s + ", last: " + s.charAt(s.length() - 1) + ", digit: " + Character.isDigit(s.charAt(s.length() - 1)), t);
                                    }
                                    // A trailing k, m or g scales the number by powers of 1024
                                    switch (s.charAt(s.length() - 1)) {
                                        // Codes 107, 109 and 103 are the characters k, m and g.
                                        // The suffix is tested only in the last position.
                                        case 107: {
                                            n = 1024L * StringParseKt.parseLongOrDefault(new kotlin.text.Regex("[^0-9]").replace(s, ""), 0L);
                                            break;
                                        }
                                        case 109: {
                                            // Example: "10m" ends in m, and its digits parse to
                                            // 10, giving 10 × 1024 × 1024 = 10485760.
                                            n = 1024L * (1024L * StringParseKt.parseLongOrDefault(new kotlin.text.Regex("[^0-9]").replace(s, ""), 0L));
                                            break;
                                        }
                                        case 103: {
                                            n = 1024L * (1024L * (1024L * StringParseKt.parseLongOrDefault(new kotlin.text.Regex("[^0-9]").replace(s, ""), 0L)));
                                            break;
                                        }
                                        default: {
                                            // Letters inside the text are dropped rather than
                                            // treated as separators. "1k2" ends in a digit and
                                            // parses as 12.
                                            n = StringParseKt.parseLongOrDefault(new kotlin.text.Regex("[^0-9]").replace(s, ""), 0L);
                                            break;
                                        }
                                    }
                                    n2 = n;
                                }
                                else {
                                    // Text with nothing left after cleaning, such as "abc", gives
                                    // 0.
                                    n2 = 0L;
                                }
                            }
                            else {
                                n2 = 0L;
                            }
                        }
                        else {
                            n2 = 0L;
                        }
                    }
                    else {
                        n2 = 0L;
                    }
                }
                else {
                    n2 = 0L;
                }
                // Negative results are clamped to 0. A limit of 0 makes the summary show the none
                // string.
                final long n3 = (n2 < 0) ? 0 : n2;
                this.updateSizeSummary(n3);
                AppSettings.instance.setSizeLimit(n3);
                // Returning true accepts the typed value for the preference, while AppSettings
                // stores the parsed number.
                return true;
            }
            return super.onPreferenceChange(preference, value);
        }
        // Checkbox branch: the new checked state is stored inverted as the enabled flag. A null
        // value throws TypeCastException.
        if (value != null) {
            AppSettings.instance.setEnabled(!(boolean)value);
            return true;
        }
        throw new TypeCastException("kotlin.Any? cannot be cast to kotlin.Boolean");
    }

    /**
     * The summary is the fixed description, a blank line, then the current limit. That limit is a
     * formatted size when positive, or the none string when it is 0 or less.
     */
    public final void updateSizeSummary(final long n) {
        final String string = this.getString(R.string.size_filter_low_limit_summary);
        if (n > 0) {
            this.postBindPreferences().setSummary((CharSequence)(string + "\n\n" + this.getString(R.string.current_size_limit, new Object[] { BitmapUtils.formatFileSize((Context)this.getActivity(), (Formatter)null, n, false) })));
        }
        else {
            this.postBindPreferences().setSummary((CharSequence)(string + "\n\n" + this.getString(R.string.current_size_limit, new Object[] { this.getString(R.string.none) })));
        }
    }

    @Override
    public boolean onPreferenceClick(final Preference preference) {
        return super.onPreferenceClick(preference);
    }

    /**
     * Returns the checkbox bound by hideNotDeletedPref, read with prefDelegates[0].
     */
    public final CheckBoxPreference checkPreferenceManager() {
        return (CheckBoxPreference)this.hideNotDeletedPref.getValue(this, FiltersFragment.prefDelegates[0]);
    }

    /**
     * Returns the text field bound by sizeLimitPref, read with prefDelegates[1].
     */
    public final EditTextPreference postBindPreferences() {
        return (EditTextPreference)this.sizeLimitPref.getValue(this, FiltersFragment.prefDelegates[1]);
    }

    static {
        TAG = "FiltersFragment";
        logClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FiltersFragment.class);
        keys = FiltersKeys.create();
        legacyKeys = keys;
        TAG = "FiltersFragment";
        // Order matters here. Index 0 is the checkbox property and index 1 is the size-limit
        // property, matching the two accessors.
        prefDelegates = new KProperty[]{new PropertyReference1Impl(FiltersFragment.class, "prefHideNotDeletedFiles", "getPrefHideNotDeletedFiles()Ljava/lang/Object;", 0), new PropertyReference1Impl(FiltersFragment.class, "prefSizeFilterLowerLimit", "getPrefSizeFilterLowerLimit()Ljava/lang/Object;", 0)};
    }
}
