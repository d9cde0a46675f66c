/*
 * Handles the file-export option of CallLogRestoreFragment$ExportSelectFragment. It runs the
 * dialog's file callback first, then dismisses the dialog, and returns true so the preference
 * click counts as handled.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.preference.Preference;

final class ExportOptionClickListener implements Preference.OnPreferenceClickListener
{
    final CallLogRestoreFragment$ExportSelectFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        this.fragment.getFileCallback().invoke();
        this.fragment.dismiss();
        return true;
    }

    ExportOptionClickListener(CallLogRestoreFragment$ExportSelectFragment fragment)
    {
        this.fragment = fragment;
    }
}
