package fennevio.apps.undelete.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.FoundFiles;
import fennevio.apps.undelete.ui.ScanActivity;
import fennevio.apps.undelete.ui.WizardActivity;
import fennevio.apps.undelete.ui.fragments.FileListFragment;
import tiny.lib.ads.AdContainer;
import tiny.lib.billing.v3.BillingV3PurchaseActivity;

/**
 * Jobs 15 and 17: buying (the billing stand-in answers unpaid, the licensing one refuses), the key
 * package's broadcast and the ads shown while unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void leaveScans() throws Exception {
        FoundFiles.leaveScans();
    }

    static AdContainer adContainer(View v) {
        if (v instanceof AdContainer) return (AdContainer) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            AdContainer found = adContainer(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the purchase screen the app has just started, as the system would. */
    static void runPurchaseFlow(ScanActivity activity) throws Exception {
        FoundFiles.idle(1);
        Intent purchase = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(BillingV3PurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        BillingV3PurchaseActivity flow = Robolectric.buildActivity(BillingV3PurchaseActivity.class, purchase).setup().get();
        FoundFiles.idle(10);
        assertTrue("the purchase screen closes", flow.isFinishing());
    }

    /**
     * The menu's purchase ends unpaid; saving a found text file (a paid feature) then asks to
     * unlock, and a purchase started from that dialog that doesn't go through leaves it locked.
     */
    @Test
    public void purchaseEndsUnpaidAndPaidFeaturesStayLocked() throws Exception {
        ScanActivity activity = FoundFiles.scanned(FoundFiles.volume(tmp,
                Collections.singletonMap("notes.txt", "some notes\n".getBytes())), 1).get();
        assertTrue(Shadows.shadowOf(activity).clickMenuItem(R.id.menu_item_purchase));
        runPurchaseFlow(activity);
        assertFalse(AppSettings.instance.isPurchased());
        activity.invalidateOptionsMenu();
        assertTrue("the purchase item stays", Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_purchase).isVisible());

        FileListFragment list = (FileListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        list.getListView().performItemClick(null, 0, 0);
        FileListFragment.getActionModeOf(list).getMenu().performIdentifierAction(R.id.menu_item_save, 0);
        FoundFiles.idle(10);
        AlertDialog unlock = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(unlock.isShowing());
        assertEquals(activity.getString(R.string.title_unlock_features), Shadows.shadowOf(unlock).getTitle().toString());
        unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runPurchaseFlow(activity);
        assertFalse(AppSettings.instance.isPurchased());
        assertSame("no save dialog follows", unlock, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * The key package's PACKAGE_ADDED makes the scan screen's ad container ask again whether ads
     * are on, and show them again (a new banner) while unpaid; another package's leaves it.
     */
    @Test
    public void keyPackageBroadcastMakesTheAdsCheckAgain() throws Exception {
        ActivityController<ScanActivity> scan = FoundFiles.scanned(FoundFiles.volume(tmp,
                Collections.singletonMap("notes.txt", "some notes\n".getBytes())), 1);
        AdContainer ads = adContainer(scan.get().getWindow().getDecorView());
        View banner = ads.getCurrentAdView();
        // Robolectric files the manifest's receiver without its package: data scheme, so no
        // package broadcast reaches it by matching; it is handed the broadcast as the system would.
        BroadcastReceiver receiver = null;
        for (ShadowApplication.Wrapper w : Shadows.shadowOf(scan.get().getApplication()).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED)) receiver = w.getBroadcastReceiver();
        }
        assertEquals(KeyPackageReceiver.class, receiver.getClass());
        receiver.onReceive(scan.get().getApplication(), new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        FoundFiles.idle(5);
        assertSame(banner, ads.getCurrentAdView());
        receiver.onReceive(scan.get().getApplication(), new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:fennevio.apps.undelete.key")));
        FoundFiles.idle(5);
        assertFalse(AppSettings.instance.isPurchased());
        assertNotSame(banner, ads.getCurrentAdView());
        assertEquals(View.VISIBLE, ads.getVisibility());
    }

    /** The wizard joins an ad container below its content; unpaid, it holds the stand-in's empty banner. */
    @Test
    public void adsShowWhileUnpaid() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("fennevio.apps.undelete", WizardActivity.class.getName());
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class, launcher).setup().get();
        FoundFiles.idle(5);
        ViewGroup content = (ViewGroup) wizard.findViewById(android.R.id.content);
        ViewGroup joined = (ViewGroup) content.getChildAt(0);
        assertSame(wizard.findViewById(R.id.wizard).getParent(), joined);
        AdContainer ads = (AdContainer) joined.getChildAt(joined.getChildCount() - 1);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(com.ihyqcrw.hdtruex184252.AdView.class, ads.getCurrentAdView().getClass());
        assertEquals(0, ((ViewGroup) ads.getCurrentAdView()).getChildCount());
    }
}
