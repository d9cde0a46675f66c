/*
 * Click handler for the restore-to-file preference: it runs the fragment's current restore-to-file
 * action from bindPreferences, dismisses the dialog and reports the click handled.
 */
package fennevio.apps.undelete.ui.fragments;

import android.preference.Preference;

final class RestoreToFileClickListener implements Preference.OnPreferenceClickListener {
    final SmsExportSelectFragment $receiver;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        this.$receiver.bindPreferences().invoke();
        this.$receiver.dismiss();
        return true;
    }

    RestoreToFileClickListener(SmsExportSelectFragment smsExportSelectFragment) {
        this.$receiver = smsExportSelectFragment;
    }
}
