/*
 * Boots the app through its launcher entry under Robolectric and checks what the first screen
 * shows. The recursive texts() helper collects the visible text from the window's view tree. The
 * test prints those texts, renders the tree into a 480x800 bitmap saved as target/start.png, and
 * then asserts which wizard strings appear. Native graphics mode is what gives the bitmap real
 * pixels.
 */
package fennevio.apps.undelete;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.undelete.ui.WizardActivity;

/**
 * Starts the app as a user opens it: the Application, then WizardActivity by the launcher intent.
 * Prints the texts the screen shows and saves target/start.png (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    static void texts(View v, List<String> out) {
        // A hidden view is pruned together with all its children, so only text a user could see is
        // collected.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void wizardShowsItsFirstPage() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("fennevio.apps.undelete", WizardActivity.class.getName());
        // setup() drives the activity through create, start, post-create and resume, as a real
        // launch would.
        WizardActivity activity = Robolectric.buildActivity(WizardActivity.class, launcher).setup().get();
        // Runs work posted to the main looper during startup, such as fragment transactions,
        // before the tree is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        texts(root, shown);
        for (String s : shown) System.out.println("SCREEN: " + s);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The decor view is measured and laid out at exactly the bitmap's size, so the drawing
        // fills the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        // The output folder may not exist yet on a clean build.
        new java.io.File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(shown.contains(activity.getString(R.string.wizard_welcome_title)));
        assertTrue(shown.contains(activity.getString(R.string.wizardWelcomeText)));
        // The help mark must not be visible on the first page.
        assertFalse(shown.contains(activity.getString(R.string.help_mark)));
    }
}
