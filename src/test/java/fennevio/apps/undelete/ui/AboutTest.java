/*
 * Opens AboutActivity under Robolectric and polls for text by walking the whole view tree,
 * including hidden views. The "License" button leads to the app's licence page; a second, freshly
 * opened activity follows "Third-party licenses" to a list that must hold one row per file in the
 * assets' licenses folder. Clicking the Smoothie.txt row must then show that licence's text. Each
 * page is checked for leftover "%" to catch unfilled format strings.
 */
package fennevio.apps.undelete.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.undelete.R;

/** About: its page, the app's licence page, and the list of the licences of the libraries. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Every text on the screen, hidden ones included: the pages show their text in a TextSwitcher,
     * and under Robolectric's ViewAnimator the switched-to child is not the one written.
     */
    static void texts(View v, List<String> out) {
        // Empty texts are skipped, so empty views add no blank lines to the joined screen.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Polls up to 100 times: each round advances the main looper by 100 ms of Robolectric time,
     * collects all texts and returns them joined by newlines once they contain shown. The 20 ms
     * real sleep gives background work time to post its result; after the last round the texts
     * seen are put in the AssertionError.
     */
    static String screen(AboutActivity a, String shown) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            List<String> out = new ArrayList<>();
            texts(a.getWindow().getDecorView(), out);
            if (String.join("\n", out).contains(shown)) return String.join("\n", out);
            Thread.sleep(20);
        }
        List<String> out = new ArrayList<>();
        texts(a.getWindow().getDecorView(), out);
        throw new AssertionError(shown + " not in " + out);
    }

    static AboutActivity open() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The build line marks the About page as filled in.
        String page = screen(about, "Build 30073000");
        assertTrue(page, page.contains("About Undelete") && page.contains("Undelete 3.7.3.0.B92") && !page.contains("%"));
        return about;
    }

    @Test
    public void aboutShowsItsTwoPagesAndTheLicenceList() throws Exception {
        AboutActivity about = open();
        // The licence button has the id wizardBackButton; the test asserts its label so the two
        // buttons are not confused.
        TextView appLicence = (TextView) about.findViewById(R.id.wizardBackButton);
        assertEquals("License", appLicence.getText().toString());
        appLicence.performClick();
        String page = screen(about, "without warranty");
        assertTrue(page, page.contains("Undelete license") && page.contains("Undelete is provided by Fennevio") && !page.contains("%"));

        // A new activity, since the first one now shows the licence page.
        about = open();
        TextView thirdParty = (TextView) about.findViewById(R.id.wizardNextButton);
        assertEquals("Third-party licenses", thirdParty.getText().toString());
        thirdParty.performClick();
        ListView licences = (ListView) about.findViewById(R.id.licenseList);
        String[] files = about.getAssets().list("licenses");
        // Up to 200 rounds of 100 ms looper time plus 50 ms real sleep, until the adapter exists
        // and has one row per licence asset.
        for (int i = 0; i < 200 && (licences.getAdapter() == null || licences.getAdapter().getCount() < files.length); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(files.length, licences.getAdapter().getCount());
        // The adapter's items are the asset file names; the search runs backwards from the last
        // row until it finds Smoothie.txt.
        int smoothie = licences.getAdapter().getCount() - 1;
        while (!"Smoothie.txt".equals(licences.getAdapter().getItem(smoothie))) smoothie--;
        // The click passes the row's view from getView, with the position as both position and id.
        licences.performItemClick(licences.getAdapter().getView(smoothie, null, licences), smoothie, smoothie);
        // The page is awaited by text found in that licence's file.
        page = screen(about, "Lucas Rocha");
        assertTrue(page, page.contains("Smoothie"));
    }
}
