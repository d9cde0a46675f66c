package fennevio.apps.undelete.ui;

import static fennevio.apps.undelete.ui.WizardFlowTest.click;
import static fennevio.apps.undelete.ui.WizardFlowTest.texts;
import static fennevio.apps.undelete.ui.WizardFlowTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.ui.base.OverlayToast;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import fennevio.apps.undelete.ui.fragments.FileListFragment;
import fennevio.apps.undelete.ui.fragments.FiltersFragment;
import fennevio.apps.undelete.ui.fragments.restore.PaidStore;
import fennevio.apps.undelete.util.AppSettings;
import fennevio.apps.undelete.util.RecoveryManager;
import fennevio.apps.undelete.util.UndeleteService;

/**
 * Scans of a loop-mounted ext4 image holding three deleted files, started from the wizard as a
 * user does: the found files listed by category, sorted and filtered by size, two of them restored
 * into a folder that FSListActivity then lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private File mount;
    private ActivityController<ScanActivity> scan;

    static byte[] picture(String format, int side) throws Exception {
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(side);
        for (int y = 0; y < side; y++) for (int x = 0; x < side; x++) image.setRGB(x, y, random.nextInt());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /** By size: notes.txt (14 B) < picture.png (~1.8 KB) < photo.jpg (~3 KB); found in the order written. */
    private WizardActivity scanTypePageOfTheImage(long size) throws Exception {
        files.put("notes.txt", "deleted notes\n".getBytes(StandardCharsets.UTF_8));
        files.put("photo.jpg", picture("jpg", 64));
        files.put("picture.png", picture("png", 24));
        mount = WizardFlowTest.mountImage(tmp, files, size);
        WizardActivity wizard = WizardFlowTest.openVolumeList();
        WizardFlowTest.chooseVolume(wizard, mount);
        waitFor(wizard, wizard.getString(R.string.wizardScanType));
        return wizard;
    }

    /** ScanActivity as the wizard started it, once its scan has listed that many files and ended. */
    private ScanActivity scanStartedBy(WizardActivity wizard, int found) throws Exception {
        scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(wizard).getNextStartedActivity()).setup();
        ScanActivity activity = scan.get();
        for (int i = 0; i < 300 && !(tabs(activity).get(0).endsWith(" " + found) && !ScanActivity.isScanningOf(activity)); i++)
            idle();
        assertTrue(tabs(activity).toString(), tabs(activity).get(0).endsWith(" " + found));
        return activity;
    }

    private ScanActivity quickScan() throws Exception {
        WizardActivity wizard = scanTypePageOfTheImage(8 << 20);
        click(wizard, R.id.journalScan);
        return scanStartedBy(wizard, 3);
    }

    @After
    public void cleanUp() throws Exception {
        if (scan != null) scan.pause().stop().destroy(); // closes the scan session and its FUSE mount
        PaidStore.close();
        AppSettings.instance.setSizeLimit(0);
        AppSettings.instance.setSorter(AppSettings.SORTER_NATURAL);
        AppSettings.instance.setOrder(AppSettings.ORDER_ASC);
        RecoveryManager.holder.getManager().applySortOrder();
        idle();
        WizardFlowTest.unmount(mount);
    }

    static void idle() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    /** The titles of the category tabs, each with its count. */
    static List<String> tabs(ScanActivity activity) {
        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pages.getCount(); i++) titles.add(new StringBuilder(pages.getPageTitle(i)).toString());
        return titles;
    }

    /** The texts the tab header draws: the current tab and its neighbours. */
    static List<String> header(ScanActivity activity) {
        List<String> drawn = new ArrayList<>();
        activity.findViewById(R.id.pagerHeader).draw(new Canvas() {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.add(text.subSequence(start, end).toString());
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }

    /** The list of a tab, shown as a user swipes to it. */
    static FileListFragment page(ScanActivity activity, int tab) throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        pager.setCurrentItem(tab, false);
        idle();
        return (FileListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    /** The names of the rows the list shows. */
    static List<String> rows(FileListFragment list) throws Exception {
        idle();
        List<String> names = new ArrayList<>();
        ListView view = list.getListView();
        for (int i = 0; i < view.getChildCount(); i++)
            names.add(((TextView) view.getChildAt(i).findViewById(R.id.name)).getText().toString());
        return names;
    }

    static List<String> dialogTexts(android.app.Dialog dialog) {
        List<String> shown = new ArrayList<>();
        texts(dialog.getWindow().getDecorView(), shown);
        return shown;
    }

    @Test
    public void quickScanListsTheDeletedFilesByCategory() throws Exception {
        ScanActivity activity = quickScan();
        assertEquals(Arrays.asList("All 3", "Images 2", "Video 0", "Audio 0", "Archives 0", "Documents 1", "Books 0"),
                tabs(activity));
        assertEquals(Arrays.asList("notes.txt", "photo.jpg", "picture.png"), rows(page(activity, 0)));
        assertEquals(Arrays.asList("All 3", "Images 2", "Video 0"), header(activity));
        assertEquals(Arrays.asList("photo.jpg", "picture.png"), rows(page(activity, 1)));
        assertEquals(Arrays.asList("notes.txt"), rows(page(activity, 5)));
    }

    /**
     * The Images header checks its six types only after the warning for more than five; the deep
     * scan then carves the JPEG and the PNG, under the one tab of the chosen category, also once
     * the screen is made anew.
     */
    @Test
    public void deepScanOfTheImagesCategoryCarvesThePictures() throws Exception {
        WizardActivity wizard = scanTypePageOfTheImage(8 << 20);
        startDeepScanOfImages(wizard);
        ScanActivity activity = scanStartedBy(wizard, 2);
        assertEquals(Arrays.asList("Images 2"), tabs(activity));
        FileListFragment images = page(activity, 0);
        List<FileType> carved = Arrays.asList(images.getAdapter().getItem(0).getType(), images.getAdapter().getItem(1).getType());
        assertTrue(carved.toString(), carved.containsAll(Arrays.asList(FileType.JPG, FileType.PNG)));

        // Turned, the screen scans the same category deeply again.
        scan.recreate();
        activity = scan.get();
        for (int i = 0; i < 300 && (ScanActivity.isScanningOf(activity) || !tabs(activity).equals(Arrays.asList("Images 2"))); i++) idle();
        assertEquals(Arrays.asList("Images 2"), tabs(activity));
    }

    private static void startDeepScanOfImages(WizardActivity wizard) throws Exception {
        click(wizard, R.id.deepScan);
        waitFor(wizard, wizard.getString(R.string.wizardFileTypesToScan));
        ListView types = (ListView) wizard.findViewById(R.id.typesList);
        types.performItemClick(types.getChildAt(0), 0, 0); // the Images header
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialogTexts(warning).contains(wizard.getString(R.string.dialog_multiple_scan_file_types)));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Select anyway
        idle();
        click(wizard, R.id.wizardNextButton); // Scan
    }

    /**
     * Paid, the user leaves a deep scan of a 512 MB volume: its notification offers Pause, whose
     * intent holds the progress and shows Scan paused with Resume; that one runs the scan to its
     * end, and back in the app the two pictures are listed.
     */
    @Test
    public void leftDeepScanPausesAndResumesFromItsNotification() throws Exception {
        WizardActivity wizard = scanTypePageOfTheImage(512 << 20);
        startDeepScanOfImages(wizard);
        PaidStore.open();
        for (int i = 0; i < 50 && !AppSettings.instance.isPurchased(); i++) idle();
        scan = Robolectric.buildActivity(ScanActivity.class, shadowOf(wizard).getNextStartedActivity()).setup();
        ScanActivity activity = scan.get();
        ProgressStatusView progress = ScanActivity.scanProgressOf(activity);
        for (int i = 0; i < 100 && progress.getProgress() <= 0; i++) idle();
        scan.userLeaving().pause().stop();
        Notification shown = notification(activity, R.string.message_scanning_for_files);
        assertEquals(activity.getString(R.string.pause_scan), shown.actions[0].title.toString());
        send(activity, shown.actions[0]);
        shown = notification(activity, R.string.scan_paused);
        Thread.sleep(500); // the block being read as the pause came is reported
        idle();
        int held = progress.getProgress();
        Thread.sleep(500);
        for (int i = 0; i < 5; i++) idle();
        assertEquals(held, progress.getProgress());
        assertTrue(held + " of 10000", held > 0 && held < 10000);
        assertEquals(activity.getString(R.string.resume_in_background), shown.actions[0].title.toString());
        send(activity, shown.actions[0]);
        notification(activity, R.string.scan_complete);
        scan.restart().resume();
        for (int i = 0; i < 100 && !tabs(activity).equals(Arrays.asList("Images 2")); i++) idle();
        assertEquals(Arrays.asList("Images 2"), tabs(activity));
    }

    /** The scan notification, once it shows that title. */
    private static Notification notification(ScanActivity activity, int title) throws Exception {
        ShadowNotificationManager manager = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        for (int i = 0; i < 300; i++) {
            Notification shown = manager.getNotification(2);
            if (shown != null && activity.getString(title).equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE))))
                return shown;
            idle();
        }
        throw new AssertionError("no notification " + activity.getString(title) + ": " + manager.getNotification(2));
    }

    /** Taps the action: its intent starts UndeleteService, which handles it as the system runs it. */
    private static void send(ScanActivity activity, Notification.Action action) throws Exception {
        shadowOf(activity.getApplication()).clearStartedServices(); // the billing bind
        action.actionIntent.send();
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(UndeleteService.class, started).create().startCommand(0, 1);
    }

    /** Sort by size, ascending then descending; then a minimum size of "2k" hides the two smaller files. */
    @Test
    public void sortingAndTheSizeFilterReorderAndHideTheFiles() throws Exception {
        ScanActivity activity = quickScan();
        FileListFragment all = page(activity, 0);
        int[] buttons = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}; // ascending, descending
        List<List<String>> sorted = new ArrayList<>();
        for (int button : buttons) {
            shadowOf(activity).clickMenuItem(R.id.menu_item_sort);
            AlertDialog sort = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(sort).clickOnItem(1); // by size
            sort.getButton(button).performClick();
            sorted.add(rows(all));
        }
        assertEquals(Arrays.asList(Arrays.asList("notes.txt", "picture.png", "photo.jpg"),
                Arrays.asList("photo.jpg", "picture.png", "notes.txt")), sorted);

        shadowOf(activity).clickMenuItem(R.id.menu_item_filters);
        idle();
        DialogFragment filters = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FiltersFragment.keys.getTag());
        ListView preferences = (ListView) filters.getView();
        preferences.performItemClick(preferences.getChildAt(1), 1, 1); // Minimum size
        ((EditTextPreference) preferences.getItemAtPosition(1)).getEditText().setText("2k");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String limit = activity.getString(R.string.current_size_limit, "2.00 KB");
        assertTrue(dialogTexts(filters.getDialog()).toString(), dialogTexts(filters.getDialog()).toString().contains(limit));
        filters.getDialog().onBackPressed();
        assertEquals(Arrays.asList("photo.jpg"), rows(all));
        assertTrue(tabs(activity).toString(), tabs(activity).containsAll(Arrays.asList("All 1", "Images 1", "Documents 0")));
    }

    /** Back from a scan, then a second one: Sort reaches the new screen's list, not the closed one's. */
    @Test
    public void aSecondScanSortsItsListAfterTheFirstScreenClosed() throws Exception {
        WizardActivity wizard = scanTypePageOfTheImage(8 << 20);
        click(wizard, R.id.journalScan);
        ScanActivity closed = scanStartedBy(wizard, 3);
        rows(page(closed, 0));
        ActivityController<ScanActivity> first = scan.pause().stop().destroy();
        click(wizard, R.id.journalScan);
        ScanActivity activity = scanStartedBy(wizard, 3);
        shadowOf(activity).clickMenuItem(R.id.menu_item_sort);
        AlertDialog sort = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(sort).clickOnItem(1); // by size
        sort.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // descending
        assertEquals(Arrays.asList("photo.jpg", "picture.png", "notes.txt"), rows(page(activity, 0)));
        assertTrue(first.get().isDestroyed()); // the closed screen's lists stay reachable until here
    }

    /**
     * Two checked pictures (free to restore) saved: a folder that can't be used is refused in the
     * dialog; the chosen one gets both files, and tapping the result opens FSListActivity on it.
     */
    @Test
    public void restoringTwoSelectedFilesWritesThemIntoTheChosenFolderWhichFsListShows() throws Exception {
        ScanActivity activity = quickScan();
        ListView list = page(activity, 1).getListView(); // Images
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        FileListFragment.getActionModeOf(page(activity, 1)).getMenu().performIdentifierAction(R.id.menu_item_save, 0);
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) idle();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialogTexts(save).contains(activity.getString(R.string.save_file_title)));
        EditText path = findEdit(save.getWindow().getDecorView());
        path.setText("no/such/root");
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(save.isShowing());
        assertEquals(activity.getString(R.string.path_cant_be_used), String.valueOf(path.getError()));

        File folder = new File(tmp.getRoot(), "restored");
        path.setText(folder.getPath());
        save.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && OverlayToast.getCurrent() == null; i++) idle();
        assertEquals(activity.getString(R.string.toast_text_restore_success_multiple), OverlayToast.getCurrent().getText().toString());
        assertArrayEquals(files.get("photo.jpg"), Files.readAllBytes(new File(folder, "photo.jpg").toPath()));
        assertArrayEquals(files.get("picture.png"), Files.readAllBytes(new File(folder, "picture.png").toPath()));

        OverlayToast.getCurrent().getView().performClick();
        FSListActivity browser = Robolectric.buildActivity(FSListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        waitFor(browser, "picture.png");
        List<String> shown = WizardFlowTest.screen(browser);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(folder.getPath(), "photo.jpg", "picture.png")));

        // A tap on a restored file hands its place and type to a viewer.
        int photo = 0;
        while (!(browser.getAdapter().getItem(photo) instanceof FSListActivity$FSFileObject)
                || !"photo.jpg".equals(((FSListActivity$FSFileObject) browser.getAdapter().getItem(photo)).getName())) photo++;
        browser.getListView().performItemClick(null, photo, 0);
        Intent view = shadowOf(browser).getNextStartedActivity();
        assertEquals(Uri.fromFile(new File(folder, "photo.jpg")), view.getData());
        assertEquals("image/jpeg", view.getType());
    }

    static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = findEdit(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
