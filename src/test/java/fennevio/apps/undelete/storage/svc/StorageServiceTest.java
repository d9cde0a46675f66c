/*
 * Before each test, a 4 MiB file is formatted as ext4, attached to a free loop device and mounted
 * on a temporary folder; after it, the folder is unmounted and the device detached. The test then
 * checks that RecoveryManager's volume list names the loop device with that mount path and ext
 * type, and holds no /proc entry. The setup runs mkfs.ext4, losetup and mount, so the machine
 * needs those tools and the rights to use them.
 */
package fennevio.apps.undelete.storage.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.util.RecoveryManager;

/**
 * The volumes the app lists come from the root StorageService: it is started through su/app_process
 * (the Phone stand-in), reached through its Binder proxy, and reads this machine's /proc/mounts.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The device path printed by losetup, such as /dev/loop0; stays null if setup fails before it.
     */
    private String loop;
    private File mountPoint;

    /**
     * stderr is merged into stdout so a failing command's message holds both; a non-zero exit code
     * fails the test, and the trimmed output is returned.
     */
    static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(String.join(" ", command) + ": " + out, 0, p.waitFor());
        return out;
    }

    @Before
    public void mountExt4Image() throws Exception {
        File image = tmp.newFile("ext4.img");
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            // 4 << 20 bytes is 4 MiB.
            f.setLength(4 << 20);
        }
        run("mkfs.ext4", "-q", "-F", image.getPath());
        // -f takes the first free loop device and --show prints its path, which becomes loop.
        loop = run("losetup", "-f", "--show", image.getPath());
        File dir = tmp.newFolder("mnt");
        run("mount", "-t", "ext4", loop, dir.getPath());
        // Set only after the mount succeeded, so unmount runs umount only for a mounted folder.
        mountPoint = dir;
    }

    @After
    public void unmount() throws Exception {
        // Unmounting comes before detaching, as the device is busy while it is mounted.
        if (mountPoint != null) run("umount", mountPoint.getPath());
        if (loop != null) run("losetup", "-d", loop);
    }

    @Test
    public void volumesListTheMountedLoopDeviceAndNoMountWithoutBlockDevice() {
        RecoveryManager manager = RecoveryManager.holder.getManager();
        manager.getVolumes().clear(); // as the volume list page does: another test may have listed them
        List<StorageVolume> volumes = manager.getVolumes();
        StorageVolume found = null;
        for (StorageVolume v : volumes) {
            // A volume is matched to the loop device by its description.
            if (loop.equals(v.getDescription())) found = v;
            assertNotEquals("/proc is no block device", "/proc", v.getPath());
        }
        assertNotNull(loop + " in " + volumes, found);
        assertEquals(mountPoint.getPath(), found.getPath());
        assertTrue("ext type", found.isExt());
    }
}
