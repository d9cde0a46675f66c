package fennevio.apps.undelete.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.FlaggedMessage;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import fennevio.apps.undelete.util.RecoveryManager;
import kotlin.Unit;

/**
 * Quick scan of ext images through the root StorageService, as ScanVolumeTask runs it: files written
 * on a loop mount and deleted are found by the journal's earlier copies of their inodes and
 * directory, restored, opened through the FUSE mount; a deep scan carves the same blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(String.join(" ", command) + ": " + out, 0, p.waitFor());
        return out;
    }

    /** An image made by mkfs.type in 1 KiB blocks; the files are written on its loop mount, synced, deleted. */
    File image(String type, int mib, Map<String, byte[]> files) throws Exception {
        File image = tmp.newFile(type + ".img");
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            f.setLength(mib << 20);
        }
        run("mkfs." + type, "-q", "-F", "-b", "1024", image.getPath());
        if (files.isEmpty()) return image;
        String loop = run("losetup", "-f", "--show", image.getPath());
        File mnt = tmp.newFolder();
        try {
            run("mount", "-t", type, loop, mnt.getPath());
            try {
                for (Map.Entry<String, byte[]> e : files.entrySet())
                    Files.write(new File(mnt, e.getKey()).toPath(), e.getValue());
                run("sync");
                for (String name : files.keySet()) assertTrue(new File(mnt, name).delete());
                run("sync");
            } finally {
                run("umount", mnt.getPath());
            }
        } finally {
            run("losetup", "-d", loop);
        }
        return image;
    }

    static FlaggedMessage scan(IFileSystem fs, boolean deep, FileType... types) {
        int[] ordinals = new int[types.length];
        for (int i = 0; i < types.length; i++) ordinals[i] = types[i].ordinal();
        FlaggedMessage result = RecoveryManager.holder.getManager()
                .scanWithProgress(fs, !deep, deep, false, ordinals, (code, message) -> Unit.INSTANCE);
        ShadowLooper.idleMainLooper();
        return result;
    }

    static Map<String, FileObject> found() {
        Map<String, FileObject> found = new HashMap<>();
        for (FileObject f : RecoveryManager.holder.getManager().getFoundFiles()) found.put(f.getName(), f);
        return found;
    }

    static byte[] restore(FileObject file, File dir) throws Exception {
        File out = new File(dir, "Undeleter/" + file.generateName());
        ProgressStatusView progress = new ProgressStatusView(LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.progress_scan_progress, null), null, 2, null);
        assertTrue(RecoveryManager.holder.getManager().restoreFile(file, out, new AtomicBoolean(), progress, false));
        return Files.readAllBytes(out.toPath());
    }

    /** RecoveryManager.mountFuse, then a wait for the mount, which its sleep does not give under Robolectric. */
    static void mountFuse(IFileSystem fs) throws Exception {
        RecoveryManager.holder.getManager().mountFuse(fs);
        String point = " " + RecoveryManager.holder.getManager().getFsMountPoint() + " ";
        for (int i = 0; i < 200 && !Files.readString(Paths.get("/proc/mounts")).contains(point); i++) Thread.sleep(50);
    }

    static IFileSystem open(File image, String type) {
        return RecoveryManager.holder.getManager().mountVolume(new StorageVolume(image.getPath(), "/mnt/" + type, type), false);
    }

    @Test
    public void ext4DeletedFilesAreListedRestoredMountedAndCarved() throws Exception {
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) picture.setRGB(x, y, random.nextInt());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(picture, "jpg", jpeg);
        byte[] photo = jpeg.toByteArray();
        byte[] notes = "two lines\nof notes\n".getBytes(StandardCharsets.UTF_8);
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("photo.jpg", photo);
        files.put("notes.txt", notes);
        IFileSystem fs = open(image("ext4", 8, files), "ext4");
        try {
            mountFuse(fs);
            scan(fs, false);
            Map<String, FileObject> found = found();
            assertEquals(2, found.size());
            assertEquals(photo.length, found.get("photo.jpg").getSize());
            assertEquals(notes.length, found.get("notes.txt").getSize());
            assertArrayEquals(photo, restore(found.get("photo.jpg"), tmp.getRoot()));
            try (InputStream in = new FileInputStream(found.get("notes.txt").openDescriptor().getFileDescriptor())) {
                assertArrayEquals(notes, in.readAllBytes());
            }

            long firstBlock = ((FastScanFileObject) found.get("photo.jpg")).offsetMap.offsets[0];
            scan(fs, true, FileType.JPG);
            FileObject carved = RecoveryManager.holder.getManager().getFile(0);
            assertEquals(FileType.JPG, carved.getType());
            assertEquals(firstBlock, carved.getOffset());
        } finally {
            fs.close();
        }
    }

    /** ext3 keeps block maps: past 12 blocks the file's blocks are listed in an indirect block. */
    @Test
    public void ext3FileWithIndirectBlocksIsRestored() throws Exception {
        byte[] data = new byte[20000];
        new Random(2).nextBytes(data);
        IFileSystem fs = open(image("ext3", 8, Map.of("big.bin", data)), "ext3");
        try {
            scan(fs, false);
            assertArrayEquals(data, restore(found().get("big.bin"), tmp.getRoot()));
        } finally {
            fs.close();
        }
    }

    /**
     * 20 MB in 1 KiB blocks: more extents than the inode holds, so they sit in a leaf block under an
     * index; and more blocks than one report carries, so the file comes in slices.
     */
    @Test
    public void ext4FileWithExtentIndexInSlicesIsRestored() throws Exception {
        byte[] data = new byte[20_000_000];
        new Random(3).nextBytes(data);
        IFileSystem fs = open(image("ext4", 32, Map.of("big.bin", data)), "ext4");
        try {
            scan(fs, false);
            assertArrayEquals(data, restore(found().get("big.bin"), tmp.getRoot()));
        } finally {
            fs.close();
        }
    }

    /** Without a journal there is nothing to scan quickly: the scan reports the storage read-only. */
    @Test
    public void ext2WithoutJournalReportsReadOnly() throws Exception {
        IFileSystem fs = open(image("ext2", 8, Map.of()), "ext2");
        try {
            FlaggedMessage result = scan(fs, false);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_read_only), result.getMessage());
            assertTrue(found().isEmpty());
        } finally {
            fs.close();
        }
    }

    /** In a Turkish locale i upper-cases to a dotted capital I: a found name's type does not change with it. */
    @Test
    public void fileNamesKeepTheirTypeInATurkishLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertEquals(FileType.GIF, FileType.fromFileName("anim.gif"));
            assertEquals("gif", FileType.GIF.getExtension());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
