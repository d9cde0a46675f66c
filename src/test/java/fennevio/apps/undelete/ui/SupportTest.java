/*
 * Drives the app's support paths through Robolectric as a user would. It follows the scan screen's
 * Send logs item down to the zip it offers for sending. It also checks the help dialogs of the
 * wizard's storage page and of the scan screen, and the confirmation the wizard asks for before it
 * exits. Tests that need a finished scan get one from FoundFiles over a temporary volume holding
 * one small text file. Dialogs are read back from ShadowAlertDialog's latest one, so each check
 * must follow right after the click that opens its dialog.
 */
package fennevio.apps.undelete.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import fennevio.apps.undelete.R;
import tiny.lib.log.ui.CrashReportActivity;

/** Jobs 16 and 17: send logs, help and the exit confirmation. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * Holds the volume each scan builds and the copied sent.zip; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void leaveScans() throws Exception {
        // Runs after every test, also after those that never started a scan.
        FoundFiles.leaveScans();
    }

    /**
     * Starts WizardActivity the way the launcher does, then idles through FoundFiles so the
     * welcome page has settled before a test clicks.
     */
    static WizardActivity launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("fennevio.apps.undelete", WizardActivity.class.getName());
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, launcher).setup().get();
        FoundFiles.idle(5);
        return wizard;
    }

    /**
     * Looks only at the latest dialog, and title and message must match exactly; the title doubles
     * as the failure text when no dialog is showing.
     */
    static void assertDialog(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(title, dialog != null && dialog.isShowing());
        assertEquals(title, Shadows.shadowOf(dialog).getTitle().toString());
        assertEquals(message, Shadows.shadowOf(dialog).getMessage().toString());
    }

    /**
     * The scan screen's Send logs opens the report dialog; Send packs a zip with the report's info
     * and offers it to a send intent.
     */
    @Test
    public void sendLogsMakesAReportAndASendIntent() throws Exception {
        ScanActivity scan = FoundFiles.scanned(FoundFiles.volume(tmp,
                Collections.singletonMap("notes.txt", "some notes\n".getBytes())), 1).get();
        // clickMenuItem returns true only when the item was handled, so a missing Send logs entry
        // fails here.
        assertTrue(Shadows.shadowOf(scan).clickMenuItem(R.id.menu_item_send_logs));
        Intent report = Shadows.shadowOf(scan.getApplication()).getNextStartedActivity();
        assertEquals(CrashReportActivity.class.getName(), report.getComponent().getClassName());
        // Setting up the report activity is what shows its dialog, whose positive button is Send.
        Robolectric.buildActivity(CrashReportActivity.class, report).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent chooser = null;
        // Polls for up to 100 idle rounds; if no chooser starts, chooser stays null and the next
        // assertion fails on it.
        for (int i = 0; i < 100 && chooser == null; i++) {
            FoundFiles.idle(1);
            chooser = Shadows.shadowOf(scan.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The zip goes out as a content URI, which a current Android lets leave the app.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        File zip = new File(tmp.getRoot(), "sent.zip");
        // Reading through the content resolver shows that the URI really yields the zip's bytes,
        // not just that its scheme is right.
        try (InputStream in = scan.getContentResolver().openInputStream(stream)) {
            Files.copy(in, zip.toPath());
        }
        try (ZipFile z = new ZipFile(zip)) {
            ZipEntry info = z.getEntry("info.txt");
            String text = new String(z.getInputStream(info).readAllBytes(), StandardCharsets.UTF_8);
            // Only the first line of info.txt is checked.
            assertTrue(text, text.startsWith("kind=BETA_DEBUG_REPORT\n"));
        }
    }

    /** The wizard's '?' on the storage page and the scan screen's tips show their help. */
    @Test
    public void helpShowsTheScreensHelp() throws Exception {
        WizardActivity wizard = launch();
        // Two Next presses, each followed by idling, lead on to the restoreFiles choice; tapping
        // it reaches the storage page whose help button is checked.
        wizard.findViewById(R.id.wizardNextButton).performClick();
        FoundFiles.idle(40);
        wizard.findViewById(R.id.wizardNextButton).performClick();
        FoundFiles.idle(40);
        wizard.findViewById(R.id.restoreFiles).performClick();
        FoundFiles.idle(40);
        wizard.findViewById(R.id.wizardHelpButton).performClick();
        FoundFiles.idle(2);
        assertDialog(wizard.getString(R.string.helpStorageScreenTitle), wizard.getString(R.string.helpStorageScreen));

        ScanActivity scan = FoundFiles.scanned(FoundFiles.volume(tmp,
                Collections.singletonMap("notes.txt", "some notes\n".getBytes())), 1).get();
        assertTrue(Shadows.shadowOf(scan).clickMenuItem(R.id.menu_item_tips));
        assertDialog(scan.getString(R.string.helpScanInterfaceTitle), scan.getString(R.string.helpScanInterfaceScreen));
    }

    /** Exit on the first page asks first: No stays, Exit closes the wizard. */
    @Test
    public void exitAsksFirst() throws Exception {
        WizardActivity wizard = launch();
        // On the first page, Back asks to exit instead of going back a page.
        wizard.findViewById(R.id.wizardBackButton).performClick();
        assertDialog(wizard.getString(R.string.exit), wizard.getString(R.string.wizardConfirmExit));
        // The negative button is No, so the wizard must not be finishing after it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        FoundFiles.idle(2);
        assertFalse(wizard.isFinishing());
        // The system Back key opens the same confirmation, and its positive button, Exit, finishes
        // the wizard.
        wizard.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FoundFiles.idle(2);
        assertTrue(wizard.isFinishing());
    }
}
