/*
 * Sends two files, which a quick scan found on an ext4 volume, to an upload target, and checks the
 * error, the retry, the progress bar and the stored bytes. Before each test FoundFiles builds the
 * volume from two seeded random byte arrays; after each test it leaves its scans. uploadBothFound
 * carries the whole flow for one service, and the two tests differ only in the menu item, the
 * folder under the app's files directory, the target path and the expected error string. A
 * hierarchy listener on the growing layout records whether the menu bar view was ever added,
 * because the bar is only checked after the upload has ended.
 */
package fennevio.apps.undelete.ui.base.wizard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.FoundFiles;
import fennevio.apps.undelete.ui.ScanActivity;
import fennevio.apps.undelete.ui.fragments.FileListFragment;

/**
 * Job 9: two files found by a quick scan of an ext4 volume are checked in the file list and sent
 * to Drive or Dropbox from its action mode. The first try meets a folder in the way of the first
 * file, which the stand-in can't write over: the app's error text shows; with the folder gone,
 * Retry puts both files there with the app's progress and success toast.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final byte[] photo = new byte[5000];
    private final byte[] picture = new byte[7000];
    private StorageVolume volume;

    @After
    public void leaveScans() throws Exception {
        FoundFiles.leaveScans();
    }

    @Before
    public void volumeWithTwoDeletedFiles() throws Exception {
        // Fixed seeds make the file contents repeat from run to run.
        new Random(1).nextBytes(photo);
        new Random(2).nextBytes(picture);
        // A LinkedHashMap keeps photo.jpg ahead of picture.png in iteration order when FoundFiles
        // writes the volume.
        Map<String, byte[]> deleted = new LinkedHashMap<>();
        deleted.put("photo.jpg", photo);
        deleted.put("picture.png", picture);
        volume = FoundFiles.volume(tmp, deleted);
    }

    /**
     * Joins every TextView text with a trailing "|", hidden and empty ones included, so it can
     * read the progress bar after the bar is gone from the layout. The children of a TextView are
     * not visited.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /**
     * Scans the volume in ScanActivity, checks both found files in the All list, picks the upload
     * item of the action mode, meets the refusal, clears it and retries.
     */
    private void uploadBothFound(int menuItem, String service, String path, int errorText) throws Exception {
        ScanActivity activity = FoundFiles.scanned(volume, 2).get();
        // The file list is taken as the first fragment in the activity's support fragment manager.
        FileListFragment list = (FileListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView rows = list.getListView();
        assertEquals(2, rows.getCount());
        // For Dropbox this is files/dropbox/<Build.MODEL>/card; for Drive it is
        // files/drive/Undeleter/<Build.MODEL>/card.
        File folder = new File(activity.getFilesDir(), service + "/" + path);
        // A directory that bears the first row's generated name sits where the first file would be
        // written, so the first upload is refused.
        File blocked = new File(folder, list.getAdapter().getItem(0).generateName());
        assertTrue(blocked.mkdirs());

        // One-element array so the anonymous listener can set a flag the method reads later.
        boolean[] progressShown = new boolean[1];
        View bar = activity.getMenuBar().getView();
        activity.getGrowingLayout().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // OR-assigns, so once the bar has been added the flag stays true even if other
                // children are added later.
                progressShown[0] |= child == bar;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Two item clicks check positions 0 and 1, which puts the list into action mode; no row
        // view is passed.
        rows.performItemClick(null, 0, 0);
        rows.performItemClick(null, 1, 1);
        ActionMode mode = FileListFragment.getActionModeOf(list);
        mode.getMenu().performIdentifierAction(menuItem, 0);
        AlertDialog error = null;
        // Idles FoundFiles up to 200 times, reading the latest alert dialog after each round.
        for (int i = 0; i < 200 && error == null; i++) {
            FoundFiles.idle(1);
            error = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertTrue("the refused upload shows an error", error != null && error.isShowing());
        assertEquals(activity.getString(errorText), Shadows.shadowOf(error).getMessage().toString());
        // The blocking folder is deleted before Retry, so the second try can write the first file.
        assertTrue(blocked.delete());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The success text formatted with an empty path works as a prefix to wait on; the exact
        // text, with the path, is asserted after the wait.
        String done = activity.getString(R.string.toast_text_restore_success_multiple_no_click, "");
        for (int i = 0; i < 200 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(done); i++) FoundFiles.idle(1);
        FoundFiles.idle(5);
        assertEquals(activity.getString(R.string.toast_text_restore_success_multiple_no_click, path), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(photo, Files.readAllBytes(new File(folder, "photo.jpg").toPath()));
        assertArrayEquals(picture, Files.readAllBytes(new File(folder, "picture.png").toPath()));
        assertTrue("progress was shown", progressShown[0]);
        // The bar's texts are read once the upload has ended: for two files they must include the
        // progress string formatted with 1 and 2 and the uploading line for the second row's name.
        String progress = texts(bar);
        assertTrue(progress, progress.contains(activity.getString(R.string.restore_files_progress, 1, 2)));
        assertTrue(progress, progress.contains(activity.getString(R.string.uploading_file, list.getAdapter().getItem(1).generateName())));
    }

    @Test
    public void uploadsTwoFoundFilesToDrive() throws Exception {
        // The Drive target path starts with "Undeleter/"; the Dropbox path in the other test has
        // no such prefix.
        uploadBothFound(R.id.menu_item_upload_gdrive, "drive", "Undeleter/" + Build.MODEL + "/card",
                tiny.lib.sync.R.string.errGDriveUpdateFail);
    }

    @Test
    public void uploadsTwoFoundFilesToDropbox() throws Exception {
        uploadBothFound(R.id.menu_item_upload_dropbox, "dropbox", Build.MODEL + "/card",
                tiny.lib.sync.R.string.errDropboxIoException);
    }
}
