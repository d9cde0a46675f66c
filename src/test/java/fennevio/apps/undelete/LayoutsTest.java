/*
 * Inflates every layout and menu in the two lists with the launcher activity's own inflaters. That
 * way theme attributes, custom view classes and resources resolve exactly as they do in the app.
 * Each layout is inflated into a throwaway FrameLayout parent without attaching it. A failure is
 * rethrown under the resource's entry name, so the broken layout is named directly. For menus, any
 * share item is also checked for an action provider.
 */
package fennevio.apps.undelete;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.undelete.ui.WizardActivity;

/**
 * Every layout and menu that a job opens inflates under the app's theme, with the inflater of the activity
 * the launcher opens, so a missing resource, attribute or view class fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * A layout used by the app that is missing here goes untested; adding it is all it takes to
     * cover it.
     */
    static final int[] LAYOUTS = {
            R.layout.wizard_activity, R.layout.wizard_title, R.layout.wizard_content,
            R.layout.wizard_select_restore_type, R.layout.wizard_device_list, R.layout.wizard_device_list_item,
            R.layout.wizard_app_data_list, R.layout.wizard_app_data_list_item, R.layout.wizard_select_scan_type,
            R.layout.wizard_file_types_list, R.layout.wizard_file_types_list_item,
            R.layout.wizard_file_types_list_item_header, R.layout.license_list, R.layout.license_list_item,
            R.layout.scan_activity, R.layout.progress_scan_progress, R.layout.file_list_fragment,
            R.layout.file_object_list_item, R.layout.alert_dialog_check_summary, R.layout.preview_activity,
            R.layout.preview_fragment, R.layout.preview_fragment_image, R.layout.preview_fragment_audio,
            R.layout.preview_fragment_video, R.layout.preview_fragment_text, R.layout.preview_fragment_list,
            R.layout.preview_fragment_epub, R.layout.preview_fragment_epub_page, R.layout.preview_fragment_epub_image,
            R.layout.text_preview_line_item, R.layout.arc_preview_line_item, R.layout.fs_list_activity,
            R.layout.activity_html_preview, R.layout.activity_job, R.layout.fragment_job,
            R.layout.item_message_group, R.layout.item_message_child, R.layout.item_call_log,
    };

    static final int[] MENUS = {
            R.menu.scan_activity, R.menu.restore_activity, R.menu.preview_activity, R.menu.files_list_action_mode,
            R.menu.html_preview_activity, R.menu.message_restore_action_mode,
    };

    @Test
    public void everyLayoutAndMenuOfTheJobsInflates() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("fennevio.apps.undelete", WizardActivity.class.getName());
        WizardActivity activity = Robolectric.buildActivity(WizardActivity.class, launcher).setup().get();
        // The activity's inflater carries its themed context, so attributes like ?attr resolve
        // against the app theme.
        LayoutInflater inflater = activity.getLayoutInflater();
        // The parent exists only to supply layout params to each root during inflation; with
        // attachToRoot false, nothing is added to it.
        FrameLayout parent = new FrameLayout(activity);
        for (int layout : LAYOUTS) {
            try {
                assertNotNull(inflater.inflate(layout, parent, false));
            } catch (RuntimeException e) {
                // Inflation errors often name only an XML line, so the layout's entry name is
                // prefixed to the message.
                throw new AssertionError(activity.getResources().getResourceEntryName(layout) + ": " + e, e);
            }
        }
        for (int menu : MENUS) {
            // A fresh MenuBuilder for each menu keeps item ids from one menu from answering
            // findItem for the next.
            MenuBuilder items = new MenuBuilder(activity);
            activity.getMenuInflater().inflate(menu, items);
            MenuItem share = items.findItem(R.id.menu_item_share_data);
            // The share item's action provider is created from a class name during inflation, so a
            // missing or broken class shows up as null here.
            if (share != null) assertNotNull(MenuItemCompat.getActionProvider(share));
        }
    }
}
