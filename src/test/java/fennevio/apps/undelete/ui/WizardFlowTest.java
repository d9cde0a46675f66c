/*
 * Walks WizardActivity under Robolectric through its pages, using a real ext4 image that the host
 * formats with mkfs.ext4 and loop-mounts, so the test process needs those tools and the right to
 * mount. Helpers turn the visible view tree into a list of texts, and waitFor polls that list
 * while advancing the main looper, so each click is followed by a wait for the next page's text.
 * The mount folder is kept in a field so the @After hook unmounts it even when a test fails. The
 * second test swaps the storage service in a static registry map and puts the earlier entry back
 * in a finally block.
 */
package fennevio.apps.undelete.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.IRestoreCallback;
import fennevio.apps.undelete.storage.svc.StorageService;
import fennevio.apps.undelete.storage.svc.StorageServiceClient;
import fennevio.apps.undelete.storage.svc.StorageServiceStub;

/**
 * The wizard as a user walks it, with a loop-mounted ext4 image: welcome, root test, restore type,
 * the volume list that shows the image; and the error page when no volume can be listed.
 */
@RunWith(RobolectricTestRunner.class)
public class WizardFlowTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by a test right after mounting; it stays null if a test never mounted, and unmount skips
     * null.
     */
    File mount;

    /**
     * Merges stderr into stdout so a failing command's message appears in the assertion text; any
     * non-zero exit code fails the test. Returns the trimmed output, which the image test uses for
     * the device path that findmnt prints.
     */
    static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(String.join(" ", command) + ": " + out, 0, p.waitFor());
        return out;
    }

    /** An ext4 image loop-mounted on a new folder; the files are written, synced, deleted, synced. */
    static File mountImage(TemporaryFolder tmp, Map<String, byte[]> files) throws Exception {
        // 8 << 20 is 8,388,608 bytes, an 8 MiB image.
        return mountImage(tmp, files, 8 << 20);
    }

    static File mountImage(TemporaryFolder tmp, Map<String, byte[]> files, long size) throws Exception {
        File image = tmp.newFile("ext4.img");
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            // Sizes the new file to the requested byte count, because mkfs needs a file of the
            // final size to format.
            f.setLength(size);
        }
        // -F makes mkfs.ext4 format a regular file without asking, -q silences it, and -b 1024
        // sets 1024-byte blocks.
        run("mkfs.ext4", "-q", "-F", "-b", "1024", image.getPath());
        File mount = tmp.newFolder("mnt");
        run("mount", "-o", "loop", image.getPath(), mount.getPath());
        for (Map.Entry<String, byte[]> e : files.entrySet())
            Files.write(new File(mount, e.getKey()).toPath(), e.getValue());
        // The first sync writes the file contents to the image before they are deleted; the second
        // writes the deletions, so the image ends up holding files that were written and then
        // removed.
        run("sync");
        // File.delete returns false when a file is not removed, which fails the test here rather
        // than later in the wizard.
        for (String name : files.keySet()) assertTrue(new File(mount, name).delete());
        run("sync");
        return mount;
    }

    static void unmount(File mount) throws Exception {
        // A null folder means nothing was mounted, so there is nothing to unmount.
        if (mount != null) run("umount", mount.getPath());
    }

    /**
     * JUnit runs this after every test, including failed ones, so a loop mount does not outlive
     * its test.
     */
    @After
    public void unmount() throws Exception {
        unmount(mount);
    }

    /**
     * Walks the tree depth-first in child order and collects non-empty TextView texts. A view that
     * is not VISIBLE is skipped along with its whole subtree, so hidden pages of the wizard add
     * nothing.
     */
    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    static List<String> screen(android.app.Activity a) {
        List<String> out = new ArrayList<>();
        texts(a.getWindow().getDecorView(), out);
        return out;
    }

    /** Runs the main looper (and lets the app's threads run) until the screen shows the text. */
    static void waitFor(android.app.Activity a, String text) throws Exception {
        // Each round advances the main looper's clock by 100 ms and runs due tasks, then sleeps 20
        // ms of real time for the app's worker threads. After 300 rounds (30 s of looper time, at
        // least 6 s of real time) it fails and prints the texts on screen. The match is against a
        // whole text, not a substring.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (screen(a).contains(text)) return;
            Thread.sleep(20);
        }
        throw new AssertionError("not shown: " + text + " on " + screen(a));
    }

    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Opens the app by its launcher intent and goes to the volume list: Next, root granted, Next, Files. */
    static WizardActivity openVolumeList() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("fennevio.apps.undelete", WizardActivity.class.getName());
        // setup() takes the activity through create, start and resume before the first wait.
        WizardActivity a = Robolectric.buildActivity(WizardActivity.class, launcher).setup().get();
        waitFor(a, a.getString(R.string.wizardWelcomeText));
        click(a, R.id.wizardNextButton);
        // The wizard must report root as granted before Next leads on to the restore type page.
        waitFor(a, a.getString(R.string.wizardRootSuccessText));
        click(a, R.id.wizardNextButton);
        waitFor(a, a.getString(R.string.wizardRestoreType));
        click(a, R.id.restoreFiles);
        waitFor(a, a.getString(R.string.wizardStorageTitle));
        return a;
    }

    /** Taps the volume mounted on the folder in the volume list. */
    static void chooseVolume(WizardActivity a, File mount) throws Exception {
        waitFor(a, mount.getPath());
        ListView list = (ListView) a.findViewById(R.id.volumeList);
        // Only rows that are laid out are children, so a child's adapter position is the first
        // visible position plus its index. A volume scrolled out of view is reported as not
        // listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getFirstVisiblePosition() + i;
            // The volume's path must equal the mount folder's path exactly.
            if (mount.getPath().equals(((StorageVolume) list.getItemAtPosition(position)).getPath())) {
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError(mount + " not listed");
    }

    @Test
    public void wizardWalksToTheImageVolumeAndItsScanTypes() throws Exception {
        // The image holds one deleted text file.
        mount = mountImage(tmp, Map.of("notes.txt", "deleted notes\n".getBytes(StandardCharsets.UTF_8)));
        WizardActivity a = openVolumeList();
        waitFor(a, mount.getPath());
        // findmnt prints the source of the mount, the loop device, and the volume list must show
        // that device as well as the path.
        String device = run("findmnt", "-n", "-o", "SOURCE", mount.getPath());
        assertTrue(screen(a).toString(), screen(a).contains(device));
        chooseVolume(a, mount);
        waitFor(a, a.getString(R.string.wizardScanType));
    }

    /** A phone whose root storage service finds no block device mounted: it lists no volume. */
    static final class NoVolumesService extends StorageServiceStub {
        /**
         * Reports the version held by StorageService.VERSION, and getVolumes2 returns an empty
         * list.
         */
        public int getVersion() { return StorageService.VERSION; }
        public List<StorageVolume> getVolumes2() { return new ArrayList<>(); }
        public IFileSystem openFileSystem2(StorageVolume volume, boolean genericOnly) { return null; }
        public void restoreSQLiteDatabase(String source, int offset, IRestoreCallback callback) { }
        public boolean copyFile(String source, String dest) { return false; }
        public Database openDatabase(String path) { return null; }
        public void setAppOpsMode2(int appId, int uid, String packageName, int mode) { }
        public void mountRoot(String source, String mountPoint, int type, int flags, int coreFlags) { }
        public void umount(String mountPoint) { }
        public void quit() { }
    }

    /** The error page, then Try again once the service lists the image: the volume list shows it. */
    @Test
    @SuppressWarnings("unchecked")
    public void noVolumeListedShowsTheErrorPageUntilTryAgainListsOne() throws Exception {
        // An image with no files, so the only thing the test checks is whether the volume is
        // listed.
        mount = mountImage(tmp, Map.of());
        // the phone stand-in's service registry (ServiceManager on the phone) serves that service
        Field field = Class.forName("tiny.lib.root.Phone").getDeclaredField("services");
        // The registry map is a static field, so field.get takes null as its instance.
        field.setAccessible(true);
        Map<String, IBinder> services = (Map<String, IBinder>) field.get(null);
        // put returns the entry it replaced. That value is kept so finally can restore it; if it
        // is null, the key is removed instead.
        IBinder running = services.put(StorageService.NAME, new NoVolumesService());
        // The client is released after each swap of the registry entry, here and in finally, so
        // the wizard's next request goes through the entry that is currently registered.
        StorageServiceClient.get().release();
        WizardActivity a;
        try {
            a = openVolumeList();
            waitFor(a, a.getString(R.string.wizardFailedTitle));
            List<String> shown = screen(a);
            // The storage error text and the enumerate error report are expected as one TextView,
            // joined by a newline.
            assertTrue(shown.toString(), shown.contains(a.getString(R.string.wizardStorageErrorText) + "\n"
                    + a.getString(R.string.wizardEnumerateErrorReport)));
            waitFor(a, a.getString(R.string.tryAgain));
        } finally {
            if (running != null) services.put(StorageService.NAME, running); else services.remove(StorageService.NAME);
            StorageServiceClient.get().release();
        }
        // The tap comes after finally has put the original service back, so the retry lists the
        // mounted image.
        click(a, R.id.wizardNextButton);
        waitFor(a, mount.getPath());
    }
}
