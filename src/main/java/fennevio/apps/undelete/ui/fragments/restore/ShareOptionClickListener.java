/*
 * Handles the share option of CallLogRestoreFragment$ExportSelectFragment. It runs the log
 * callback before dismissing the dialog and returns true to mark the click as handled.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.preference.Preference;

final class ShareOptionClickListener implements Preference.OnPreferenceClickListener
{
    final CallLogRestoreFragment$ExportSelectFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        this.fragment.getLogCallback().invoke();
        this.fragment.dismiss();
        return true;
    }

    ShareOptionClickListener(CallLogRestoreFragment$ExportSelectFragment fragment)
    {
        this.fragment = fragment;
    }
}
