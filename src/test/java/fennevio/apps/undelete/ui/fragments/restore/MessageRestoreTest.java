/*
 * Tests the SMS and call-log restore screens that the wizard's app-data list opens. Before each
 * test, SQLite databases are written into data directories of packages registered with the shadow
 * package manager; each table gets rows and then loses all but one of them, so only the deleted
 * rows should be offered. openFromAppList walks the wizard, checks the four app rows and builds
 * the activity the tapped row starts. restoreTo taps export and picks a chooser row: row 0 leads
 * to an HTML page opened in HtmlPreviewActivity, and row 1 inserts into a SystemProvider
 * registered for the "sms" or "call_log" authority. Payment state goes through PaidStore, which
 * the tests open where needed and close after each test.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import static fennevio.apps.undelete.storage.sqlite.DatabaseCarverTest.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.records.AppDataApplication;
import fennevio.apps.undelete.ui.AppDataRestoreActivity;
import fennevio.apps.undelete.ui.HtmlPreviewActivity;
import fennevio.apps.undelete.ui.WizardActivity;
import tiny.lib.views.recycler.superrecyclerview.SuperRecyclerView;

/**
 * The SMS and call-log screens, opened from the wizard's app-data list. The phone's own providers
 * are stood for by packages whose data directories hold databases made here, and by content
 * providers that record what is restored into them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRestoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Stands for the system's SMS and call-log providers: keeps what is inserted. */
    public static class SystemProvider extends ContentProvider {
        /**
         * Keeps inserted values in call order; the tests wait for the expected size before they
         * read it.
         */
        final List<ContentValues> inserted = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Records the values and hands back the given URI unchanged.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { inserted.add(values); return uri; }
        /**
         * Returns no cursor for every query.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Each database gets its statements in order against the file that provider returns. The final
     * DELETE leaves +15550002's messages 2 to 4 and the +15550003 call as deleted rows, while the
     * +15550001 rows stay live.
     */
    @Before
    public void phoneDatabases() {
        // A live message and three deleted ones from another number.
        sql(provider("com.android.providers.telephony", "mmssms.db"),
                "CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, date INTEGER, type INTEGER, body TEXT, read INTEGER)",
                "INSERT INTO sms VALUES (1, '+15550001', 1600000000000, 1, 'kept message', 1)",
                "INSERT INTO sms VALUES (2, '+15550002', 1600000200000, 1, 'deleted one', 1)",
                "INSERT INTO sms VALUES (3, '+15550002', 1600000300000, 2, 'deleted two', 1)",
                "INSERT INTO sms VALUES (4, '+15550002', 1600000400000, 1, 'deleted three', 1)",
                "DELETE FROM sms WHERE _id > 1");
        // A live call and a deleted one, in the columns of the phone's calls table.
        sql(provider("com.android.providers.contacts", "contacts2.db"),
                "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, presentation INTEGER NOT NULL DEFAULT 1, "
                        + "date INTEGER, duration INTEGER, data_usage INTEGER, type INTEGER, features INTEGER NOT NULL DEFAULT 0, "
                        + "new INTEGER, name TEXT, numbertype INTEGER, numberlabel TEXT, countryiso TEXT, is_read INTEGER)",
                "INSERT INTO calls (number, date, duration, type) VALUES ('+15550001', 1600000000000, 30, 1)",
                "INSERT INTO calls (number, date, duration, type) VALUES ('+15550003', 1600000500000, 75, 2)",
                "DELETE FROM calls WHERE _id = 2");
    }

    @After
    public void unpay() throws Exception {
        // Closing after each test keeps a paid state from one test out of the next.
        PaidStore.close();
    }

    /** An installed provider package whose databases directory holds the named database. */
    File provider(String packageName, String db) {
        // The data directory is named after the package under the temporary root, and the
        // installed package's ApplicationInfo.dataDir points there. The returned database file is
        // not created here; sql writes it.
        File dataDir = new File(tmp.getRoot(), packageName);
        new File(dataDir, "databases").mkdirs();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.dataDir = dataDir.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return new File(dataDir, "databases/" + db);
    }

    /**
     * Depth-first collection of non-empty TextView texts; any view that is not VISIBLE is skipped
     * together with its subtree.
     */
    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static List<String> screen(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    /**
     * Returns the first result that is neither null nor Boolean.FALSE, so a Boolean check waits
     * for true and any other check waits for a non-null value. Each of up to 300 rounds advances
     * the main looper by 100 ms and sleeps 20 ms of real time, then the wait fails.
     */
    static <T> T await(Callable<T> shown) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            T t = shown.call();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(20);
        }
        throw new AssertionError("not shown");
    }

    static List<String> awaitScreen(Activity activity, String text) throws Exception {
        // Returns a fresh list of texts read after the text has appeared, not the list the wait
        // matched against.
        await(() -> screen(activity.getWindow().getDecorView()).contains(text));
        return screen(activity.getWindow().getDecorView());
    }

    /** Walks the wizard to the app-data list, taps the given row and opens what it starts. */
    static AppDataRestoreActivity openFromAppList(int row) throws Exception {
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class).setup().get();
        awaitScreen(wizard, wizard.getString(R.string.wizardWelcomeText));
        wizard.findViewById(R.id.wizardNextButton).performClick();
        awaitScreen(wizard, wizard.getString(R.string.wizardRootSuccessText));
        wizard.findViewById(R.id.wizardNextButton).performClick();
        awaitScreen(wizard, wizard.getString(R.string.wizardRestoreType));
        wizard.findViewById(R.id.restoreAppData).performClick();
        ListView apps = (ListView) wizard.findViewById(R.id.appList);
        // Waits until the app list's adapter holds exactly four entries.
        await(() -> apps.getAdapter() != null && apps.getAdapter().getCount() == 4);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            AppDataApplication app = (AppDataApplication) apps.getAdapter().getItem(i);
            rows.add(app.getLabel() + ": " + app.getDescription());
        }
        // The providers are installed; WhatsApp and Viber are not, and say so.
        assertEquals(List.of("Call log: Incoming, outgoing and missed calls", "Messages: Text messages (SMS)",
                "WhatsApp: App is not installed", "Viber: App is not installed"), rows);
        // Row 0 is Call log and row 1 is Messages, per the order asserted above. The tap starts an
        // activity, and its intent is taken from the shadow and used to build
        // AppDataRestoreActivity.
        apps.performItemClick(apps.getChildAt(row), row, row);
        Intent started = shadowOf(wizard).getNextStartedActivity();
        return Robolectric.buildActivity(AppDataRestoreActivity.class, started).setup().get();
    }

    static RecyclerView list(Activity activity) {
        // itemsView is a SuperRecyclerView; the rows live in the RecyclerView it wraps.
        return ((SuperRecyclerView) activity.findViewById(R.id.itemsView)).getRecyclerView();
    }

    /** Restore (action mode) and then one of the two targets of the chooser: 0 file, 1 system. */
    static void restoreTo(Activity activity, int target) throws Exception {
        activity.findViewById(R.id.menu_export).performClick();
        // The chooser is taken to be the latest dialog, and its list is the first child of the
        // dialog's content view.
        Dialog chooser = await(ShadowDialog::getLatestDialog);
        ListView choices = (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        choices.performItemClick(choices.getChildAt(target), target, target);
        // Gives the main looper 100 ms after the choice so the chosen action can begin before the
        // caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    static String unlockDialogText(Activity activity) throws Exception {
        // Waits until the latest dialog is an AlertDialog that is showing, then returns its
        // visible texts joined by "|".
        Dialog unlock = await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        return String.join("|", screen(unlock.getWindow().getDecorView()));
    }

    /** The HTML page the export opened, checked to be shown by HtmlPreviewActivity. */
    static String exportedPage(Activity activity) throws Exception {
        // The export starts an activity, and its intent is what builds HtmlPreviewActivity.
        Intent preview = await(() -> shadowOf(activity).getNextStartedActivity());
        HtmlPreviewActivity html = Robolectric.buildActivity(HtmlPreviewActivity.class, preview).setup().get();
        File page = new File(html.getPath());
        // The WebView's last loaded URL must be the file URI of the page path the activity
        // reports.
        assertEquals(Uri.fromFile(page).toString(), shadowOf(html.getWebView()).getLastLoadedUrl());
        return new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void smsListsDeletedMessagesBehindTheUnlock() throws Exception {
        AppDataRestoreActivity activity = openFromAppList(1);
        List<String> shown = awaitScreen(activity, "3 items"); // once the scan has ended
        // Stored as '+15550002', the number is shown as "+1 5550002".
        assertTrue(shown.toString(), shown.contains("+1 5550002"));
        assertFalse("live rows are not offered", shown.contains("+1 5550001"));
        RecyclerView list = list(activity);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same instant at (10, 10) tap the list's top row, the group of +1
        // 5550002 messages.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // Not paid: two of the group's messages are shown, and a row that counts the others.
        shown = awaitScreen(activity, "and 1 more");
        assertTrue(shown.toString(), shown.contains("deleted one") && shown.contains("deleted two"));
        assertFalse(shown.contains("deleted three"));
        // Checking the group row's box selects all three of its messages, even though only two are
        // shown unpaid.
        list.getChildAt(0).findViewById(R.id.selectCheck).performClick();
        awaitScreen(activity, "3 selected");
        // Chooser row 0 while unpaid brings up the unlock dialog instead of an export.
        restoreTo(activity, 0);
        assertTrue(unlockDialogText(activity).contains(activity.getString(R.string.message_unlock_app_data_features)));
    }

    @Test
    public void smsExportsToHtmlAndRestoresIntoTheSystem() throws Exception {
        // Registers a recording provider under the "sms" authority, so restoring into the system
        // inserts there.
        SystemProvider sms = Robolectric.setupContentProvider(SystemProvider.class, "sms");
        AppDataRestoreActivity activity = openFromAppList(1);
        awaitScreen(activity, "+1 5550002");
        // Opening PaidStore before selecting lets both the export and the system restore go
        // through without the unlock dialog.
        PaidStore.open();
        list(activity).getChildAt(0).findViewById(R.id.selectCheck).performClick();
        awaitScreen(activity, "3 selected");
        restoreTo(activity, 0);
        String page = exportedPage(activity);
        assertTrue(page, page.contains("deleted one") && page.contains("deleted two") && page.contains("deleted three"));
        assertFalse(page.contains("kept message"));
        restoreTo(activity, 1);
        await(() -> sms.inserted.size() == 3);
        List<String> restored = new ArrayList<>();
        for (ContentValues message : sms.inserted) restored.add(message.getAsString("address") + " " + message.getAsString("body"));
        // The three deleted messages arrive in id order, each with its stored address and body.
        assertEquals(List.of("+15550002 deleted one", "+15550002 deleted two", "+15550002 deleted three"), restored);
    }

    @Test
    public void callLogExportsDeletedCallsAndRestoresThemWhenPaid() throws Exception {
        // Registers a recording provider under the "call_log" authority.
        SystemProvider calls = Robolectric.setupContentProvider(SystemProvider.class, "call_log");
        AppDataRestoreActivity activity = openFromAppList(0);
        List<String> shown = awaitScreen(activity, "+1 5550003");
        // Type 2 with a duration of 75 seconds is shown as "Outgoing, 01:15", that is 1 minute 15
        // seconds.
        assertTrue(shown.toString(), shown.contains("Outgoing, 01:15"));
        assertFalse("live rows are not offered", shown.contains("+1 5550001"));
        // Tapping the row itself, not a checkbox, selects the single deleted call.
        list(activity).getChildAt(0).performClick();
        awaitScreen(activity, "1 selected");
        restoreTo(activity, 0);
        String page = exportedPage(activity);
        assertTrue(page, page.contains("5550003"));
        // each box the page opens is closed again
        assertEquals(page, page.split("<div", -1).length, page.split("</div>", -1).length);
        // The HTML export above went through unpaid, but restoring into the system asks for the
        // unlock until PaidStore is opened.
        restoreTo(activity, 1);
        assertTrue(unlockDialogText(activity).contains(activity.getString(R.string.message_unlock_app_data_features)));
        PaidStore.open();
        restoreTo(activity, 1);
        await(() -> calls.inserted.size() == 1);
        assertEquals("+15550003", calls.inserted.get(0).getAsString("number"));
        // The duration comes back as the stored 75, read as a Long.
        assertEquals(75L, (long) calls.inserted.get(0).getAsLong("duration"));
    }
}
