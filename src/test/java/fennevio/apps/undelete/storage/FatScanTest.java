package fennevio.apps.undelete.storage;

import static fennevio.apps.undelete.storage.ExtScanTest.found;
import static fennevio.apps.undelete.storage.ExtScanTest.mountFuse;
import static fennevio.apps.undelete.storage.ExtScanTest.open;
import static fennevio.apps.undelete.storage.ExtScanTest.restore;
import static fennevio.apps.undelete.storage.ExtScanTest.run;
import static fennevio.apps.undelete.storage.ExtScanTest.scan;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Quick scan of FAT images through the root StorageService: files that mtools copied in and deleted
 * (no mount) are found by their deleted directory entries, restored and opened through FUSE.
 */
@RunWith(RobolectricTestRunner.class)
public class FatScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A sparse image made by mkfs.vfat (options), where mtools copy the files in, then delete them. */
    File image(int mib, Map<String, byte[]> files, String... options) throws Exception {
        File image = tmp.newFile();
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            f.setLength(mib << 20);
        }
        String[] mkfs = new String[options.length + 2];
        mkfs[0] = "mkfs.vfat";
        System.arraycopy(options, 0, mkfs, 1, options.length);
        mkfs[mkfs.length - 1] = image.getPath();
        run(mkfs);
        for (Map.Entry<String, byte[]> e : files.entrySet()) {
            File data = tmp.newFile();
            Files.write(data.toPath(), e.getValue());
            if (e.getKey().contains("/")) run("mmd", "-D", "s", "-i", image.getPath(), "::/" + e.getKey().replaceAll("/[^/]*$", ""));
            run("mcopy", "-i", image.getPath(), data.getPath(), "::/" + e.getKey());
        }
        for (String name : files.keySet()) run("mdel", "-i", image.getPath(), "::/" + name);
        return image;
    }

    @Test
    public void deletedFilesAreListedRestoredAndMounted() throws Exception {
        byte[] photo = new byte[9000];
        new Random(1).nextBytes(photo);
        byte[] notes = "two lines\nof notes\n".getBytes(StandardCharsets.UTF_8);
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("Holiday photo.jpg", photo);
        files.put("docs/Meeting notes.txt", notes);
        IFileSystem fs = open(image(8, files), "vfat");
        try {
            mountFuse(fs);
            scan(fs, false);
            Map<String, FileObject> found = found();
            assertEquals(2, found.size());
            assertEquals(photo.length, found.get("Holiday photo.jpg").getSize());
            assertEquals(notes.length, found.get("Meeting notes.txt").getSize());
            assertArrayEquals(photo, restore(found.get("Holiday photo.jpg"), tmp.getRoot()));
            try (InputStream in = new FileInputStream(found.get("Meeting notes.txt").openDescriptor().getFileDescriptor())) {
                assertArrayEquals(notes, in.readAllBytes());
            }
        } finally {
            fs.close();
        }
    }

    /**
     * FAT32: the root directory is a cluster chain. The file is found in a deleted directory, whose
     * first cluster is read. A deleted short name has lost its first letter to the delete mark: '_'.
     */
    @Test
    public void fat32ShortNameIsFoundAndRestored() throws Exception {
        byte[] data = new byte[3000];
        new Random(2).nextBytes(data);
        File image = image(40, Map.of("docs/data.bin", data), "-F", "32");
        run("mrd", "-i", image.getPath(), "::/docs");
        IFileSystem fs = open(image, "vfat");
        try {
            scan(fs, false);
            assertArrayEquals(data, restore(found().get("_ata.bin"), tmp.getRoot()));
        } finally {
            fs.close();
        }
    }
}
