package fennevio.apps.undelete.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.util.RecoveryManager;

/**
 * For the tests that start on the scan screen: an ext4 volume (a loop-mounted image, so root) on
 * which files were written and deleted, and ScanActivity opened on it by the intent the wizard
 * builds, once its quick scan has listed them.
 */
public final class FoundFiles {
    private static final List<ActivityController<ScanActivity>> opened = new ArrayList<>();

    static void run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(String.join(" ", command) + ": " + out, 0, p.waitFor());
    }

    /** The volume's mount point is tmp/card, so the app names it "card". */
    public static StorageVolume volume(TemporaryFolder tmp, Map<String, byte[]> deleted) throws Exception {
        File image = tmp.newFile("ext4.img");
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            f.setLength(8 << 20);
        }
        run("mkfs.ext4", "-q", "-F", image.getPath());
        File mnt = tmp.newFolder("card");
        run("mount", "-o", "loop", image.getPath(), mnt.getPath());
        try {
            for (Map.Entry<String, byte[]> e : deleted.entrySet()) Files.write(new File(mnt, e.getKey()).toPath(), e.getValue());
            run("sync");
            for (String name : deleted.keySet()) assertTrue(new File(mnt, name).delete());
            run("sync");
        } finally {
            run("umount", mnt.getPath());
        }
        return new StorageVolume(image.getPath(), mnt.getPath(), "ext4");
    }

    public static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** ScanActivity on the volume, after its scan has found count files and ended. */
    public static ActivityController<ScanActivity> scanned(StorageVolume volume, int count) throws Exception {
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class,
                ScanActivity.extraKeys.buildIntent(volume, false, null)).setup();
        opened.add(scan);
        for (int i = 0; i < 400; i++) {
            idle(1);
            if (RecoveryManager.holder.getManager().getFoundFiles().size() >= count && !ScanActivity.isScanningOf(scan.get())) break;
        }
        idle(5);
        assertEquals(count, RecoveryManager.holder.getManager().getFoundFiles().size());
        return scan;
    }

    /**
     * For @After: leaves the scan screens opened by scanned as the user does, so that their
     * onDestroy closes the scanned file system and unmounts its FUSE mount.
     */
    public static void leaveScans() throws InterruptedException {
        for (ActivityController<ScanActivity> scan : opened) scan.close();
        opened.clear();
        idle(1);
    }
}
