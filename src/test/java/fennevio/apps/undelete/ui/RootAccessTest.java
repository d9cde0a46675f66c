package fennevio.apps.undelete.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.internal.TextListener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.undelete.R;

/**
 * The wizard's root pages, as a user goes through them: the welcome page, Next, the root test
 * (RootTestTask / RootCheckTask asking `su` for `id -u`), then the page its answer leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class RootAccessTest {
    /** The folder that holds the fake su, in the JVM started with that folder first on PATH. */
    private static final String FAKE_SU_DIR = "rootAccessTest.fakeSuDir";

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Runs the main looper until the text is shown (or no longer shown). */
    private static void waitUntil(WizardActivity activity, int text, boolean shown) throws Exception {
        String expected = activity.getString(text);
        List<String> screen = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            screen.clear();
            texts(activity.getWindow().getDecorView(), screen);
            if (screen.contains(expected) == shown) return;
            Thread.sleep(100);
        }
        throw new AssertionError((shown ? "not shown: " : "still shown: ") + expected + " in " + screen);
    }

    /** Opens the app by its launcher intent and presses Next on the welcome page. */
    private static WizardActivity openRootTest() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("fennevio.apps.undelete", WizardActivity.class.getName());
        WizardActivity activity = Robolectric.buildActivity(WizardActivity.class, launcher).setup().get();
        activity.findViewById(R.id.wizardNextButton).performClick();
        return activity;
    }

    @Test
    public void rootTestReportsRootGranted() throws Exception {
        waitUntil(openRootTest(), R.string.wizardRootSuccessText, true);
    }

    /**
     * A su that refuses leads to the no-root page; so does a su that runs a shell but not as root
     * (uid not 0); Try again with a su that grants root leads to the success page.
     */
    @Test
    public void refusedRootShowsNoRootPageUntilTryAgainIsGranted() throws Exception {
        String dir = System.getProperty(FAKE_SU_DIR);
        if (dir == null) {
            // The app execs "su" through PATH, which a JVM can't change for itself: run this test
            // again in a JVM whose PATH starts with a folder for a fake su.
            File bin = Files.createTempDirectory("fake-su").toFile();
            ProcessBuilder child = new ProcessBuilder(
                    new File(System.getProperty("java.home"), "bin/java").getPath(),
                    "-cp", System.getProperty("java.class.path"),
                    "-Djava.library.path=" + System.getProperty("java.library.path"),
                    "-Drobolectric.usePreinstrumentedJars=false",
                    "-D" + FAKE_SU_DIR + "=" + bin,
                    RootAccessTest.class.getName()).redirectErrorStream(true);
            child.environment().put("PATH", bin + File.pathSeparator + System.getenv("PATH"));
            Process run = child.start();
            String out = new String(run.getInputStream().readAllBytes());
            int exit = run.waitFor();
            new File(bin, "su").delete();
            new File(bin, "answer").delete();
            bin.delete();
            assertEquals(out, 0, exit);
            return;
        }
        File su = new File(dir, "su");
        Files.write(su.toPath(), "#!/bin/sh\necho 'su: Permission denied' >&2\nexit 1\n".getBytes());
        assertTrue(su.setExecutable(true));
        WizardActivity activity = openRootTest();
        waitUntil(activity, R.string.wizardRootFailedNoRootAllowedText, true);
        waitUntil(activity, R.string.tryAgain, true);

        // Like a superuser app asking its user, this su holds the request until it is answered
        // (the file appears); else the test page's slide, the su call and the no-root page can all
        // pass within one idleFor, and the test page goes unseen.
        File answer = new File(dir, "answer");
        Files.write(su.toPath(), ("#!/bin/sh\nwhile [ ! -e " + answer + " ]; do sleep 0.05; done\n"
                + "exec /usr/bin/su nobody -s /bin/sh\n").getBytes());
        activity.findViewById(R.id.wizardNextButton).performClick();
        waitUntil(activity, R.string.wizardRootTestText, true);
        assertTrue(answer.createNewFile());
        waitUntil(activity, R.string.tryAgain, true);
        waitUntil(activity, R.string.wizardRootFailedNoRootAllowedText, true);

        assertTrue(su.delete()); // the machine's own su, which grants root, is found next on PATH
        activity.findViewById(R.id.wizardNextButton).performClick();
        waitUntil(activity, R.string.wizardRootSuccessText, true);
    }

    /** The JVM with the fake su runs the test above. */
    public static void main(String[] args) {
        JUnitCore junit = new JUnitCore();
        junit.addListener(new TextListener(System.out));
        System.exit(junit.run(Request.method(RootAccessTest.class,
                "refusedRootShowsNoRootPageUntilTryAgainIsGranted")).wasSuccessful() ? 0 : 1);
    }
}
