package tiny.lib.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.smoothie.AsyncListView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.FSListActivity;
import fennevio.apps.undelete.ui.WizardActivity;
import fennevio.apps.undelete.ui.base.CallbackQueue;
import fennevio.apps.undelete.ui.fragments.preview.ImagePreviewFragment;
import fennevio.apps.undelete.util.PurchaseObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The tiny.lib bases the app's screens rest on, through the app's own activities, fragments and
 * events: annotated layouts, views bound by a property's name, and EventSender.
 */
@RunWith(RobolectricTestRunner.class)
public class TinyLibTest {

    static WizardActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("fennevio.apps.undelete", WizardActivity.class.getName());
        return Robolectric.buildActivity(WizardActivity.class, launcher).setup().get();
    }

    /** FSListActivity (@ContentLayout "R.layout.fs_list_activity") opened on a folder, as after a restore. */
    @Test
    public void activityShowsItsAnnotatedLayoutAndBindsItsViewByName() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "restored");
        assertTrue(dir.mkdirs());
        Intent intent = FSListActivity.argKeys.createIntent(dir.getPath());
        FSListActivity activity = Robolectric.buildActivity(FSListActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.listView);
        assertTrue(list instanceof AsyncListView);
        assertSame(list, activity.getListView());
    }

    /** A preview fragment takes its own @Layout, not its base class's; with no file its name-bound text says so. */
    @Test
    public void fragmentInflatesItsOwnAnnotatedLayout() {
        WizardActivity activity = launch();
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        fragment.setArguments(new Bundle());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertNotNull(fragment.getView().findViewById(R.id.imageView));
        TextView message = fragment.getView().findViewById(R.id.noPreviewText);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(activity.getString(R.string.no_preview_failed), message.getText().toString());
    }

    /** The billing answer sends the purchase-changed event; the unlock dialog's queue hears it and lets go of its callback. */
    @Test
    public void purchaseEventReachesTheCallbackQueue() {
        WizardActivity activity = launch();
        ShadowLooper.idleMainLooper();
        Function0<Unit> afterPurchase = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        };
        CallbackQueue.INSTANCE.getCallbacks().add(afterPurchase);
        new PurchaseObserver(activity).onBillingError(1, null);
        assertFalse(CallbackQueue.INSTANCE.getCallbacks().contains(afterPurchase));
    }
}
