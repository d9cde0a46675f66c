/*
 * Builds a sparse 256 MiB image with four files written at 4096-byte block boundaries. The helpers
 * make a JPEG carrying an EXIF capture time, a PNG, a one-entry ZIP and a hand-assembled MP3 with
 * an ID3 title. The test mounts the image through RecoveryManager, runs a deep-only scan for those
 * four types, and keys the results by offset. It checks each file's type, name, size or metadata,
 * then restores each one and compares it against the original bytes. The files and the scan share
 * RecoveryManager's singleton state, so fs.close() in the finally block ends the session.
 */
package fennevio.apps.undelete.storage.deep;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.view.LayoutInflater;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.MetadataTag;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.base.FlaggedMessage;
import fennevio.apps.undelete.ui.base.ProgressStatusView;
import fennevio.apps.undelete.util.RecoveryManager;
import kotlin.Unit;

/**
 * A deep scan as ScanVolumeTask runs it: the volume (an image file) is opened by the root
 * StorageService (generic block device support), its FUSE view is mounted, and the scan carves
 * the files a test wrote; then RecoveryManager restores each found file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the JPEG to a temporary file because ExifInterface edits a file in place; the bytes
     * are read back only after saveAttributes().
     */
    byte[] jpegTakenOn(String exifDate) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = tmp.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, exifDate);
        exif.saveAttributes();
        return Files.readAllBytes(file.toPath());
    }

    static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** An ID3v2.3 tag with a title, then eight MPEG-1 layer III frames (128 kbit/s, 44.1 kHz). */
    static byte[] mp3(String title) {
        // The tag header's size counts the one TIT2 frame: its 10-byte header, one encoding byte
        // and the text, so "Song" gives 11 + 4 = 15. Only the last size byte is written, so titles
        // must stay short enough for that sum to fit in it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] text = title.getBytes();
        out.writeBytes(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, (byte) (11 + text.length)});
        // The frame size counts the encoding byte (0) plus the text: 5 for "Song".
        out.writeBytes(new byte[]{'T', 'I', 'T', '2', 0, 0, 0, (byte) (1 + text.length), 0, 0, 0});
        out.writeBytes(text);
        // Each frame is a header of three set bytes followed by zeros. Several identical frames in
        // a row are what the scan can follow as an MP3 stream.
        for (int i = 0; i < 8; i++) {
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            out.writeBytes(frame);
        }
        return out.toByteArray();
    }

    static byte[] zip() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the ZipOutputStream writes the central directory, so the bytes form a complete
        // archive.
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("notes.txt"));
            zip.write("hello".getBytes());
        }
        return out.toByteArray();
    }

    @Test
    public void deepScanFindsAndRestoresFiles() throws Exception {
        byte[] jpeg = jpegTakenOn("2021:03:04 12:00:00"), png = png(), zip = zip(), mp3 = mp3("Song");
        // Block-aligned, as deleted files start on a block; the MP3 last, since its reader takes
        // the 250 MB that follow it (sparse, so the image takes no room).
        File image = tmp.newFile("sdcard.img");
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            // 256 << 20 is 268,435,456 bytes. Only the seeks below write data, so the rest stays
            // as holes in the file.
            f.setLength(256 << 20);
            // Files begin at blocks 1, 3, 6 and 9 of 4096 bytes. Each file fits before the next
            // one starts, so none overlap.
            f.seek(4096);
            f.write(jpeg);
            f.seek(3 * 4096);
            f.write(png);
            f.seek(6 * 4096);
            f.write(zip);
            f.seek(9 * 4096);
            f.write(mp3);
        }
        RecoveryManager manager = RecoveryManager.holder.getManager();
        // This is the Kotlin-generated entry point that fills in default arguments for
        // mountVolume.
        IFileSystem fs = RecoveryManager.mountVolume$default(manager,
                new StorageVolume(image.getPath(), "/mnt/media_rw/sdcard1", "sdcardfs"), false, 2);
        assertNotNull(fs);
        Map<Long, FileObject> found = new HashMap<>();
        try {
            manager.mountFuse(fs);
            int[] types = {FileType.JPG.ordinal(), FileType.PNG.ordinal(), FileType.MP3.ordinal(), FileType.ZIP.ordinal()};
            // Quick scan is off and deep scan is on, limited to the four type ordinals; the
            // progress callback ignores its reports.
            FlaggedMessage result = manager.scanWithProgress(fs, false, true, false, types, (code, text) -> Unit.INSTANCE);
            // Lets results posted to the main looper arrive before the found files are read.
            ShadowLooper.idleMainLooper();
            assertTrue(result.isPending());
            // Offsets are in 4096-byte blocks: the JPEG written at byte 4096 appears at offset 1,
            // and the one at 9 * 4096 at offset 9.
            for (FileObject file : manager.getFoundFiles()) found.put(file.getOffset(), file);
            // Keying by offset also catches duplicates: two finds at one offset would leave fewer
            // than four entries.
            assertEquals(found.toString(), 4, found.size());

            FileObject photo = found.get(1L), picture = found.get(3L), archive = found.get(6L), song = found.get(9L);
            assertEquals(FileType.JPG, photo.getType());
            // A carved JPEG is named after its EXIF capture date in the default date format.
            // Calendar months count from zero, so month index 2 matches the month field of the
            // EXIF string.
            assertEquals(DateFormat.getDateInstance().format(new GregorianCalendar(2021, 2, 4, 12, 0).getTime()), photo.getName());
            assertEquals(FileType.PNG, picture.getType());
            // The PNG's dimensions come from its header, 16 wide by 8 high, as png() drew it.
            assertEquals("16x8", picture.getMetadata().get(MetadataTag.DIMENSIONS).second);
            assertEquals(FileType.ZIP, archive.getType());
            assertEquals(zip.length, archive.getSize());
            assertEquals(FileType.MP3, song.getType());
            // The MP3's size is the tag plus all eight frames, so the stream ended exactly where
            // the data did.
            assertEquals(mp3.length, song.getSize());
            assertEquals("Song", song.getName());

            // Restored as RestoreFilesTask does: into a folder, under the found file's name.
            ProgressStatusView progress = new ProgressStatusView(LayoutInflater.from(RuntimeEnvironment.getApplication())
                    .inflate(R.layout.progress_scan_progress, null), null, 2, null);
            File folder = tmp.newFolder("Undeleter");
            byte[][] originals = {jpeg, png, zip, mp3};
            FileObject[] files = {photo, picture, archive, song};
            for (int i = 0; i < files.length; i++) {
                File out = new File(folder, files[i].generateName());
                // A fresh, unset AtomicBoolean lets the restore run to the end.
                assertTrue(manager.restoreFile(files[i], out, new AtomicBoolean(false), progress, false));
                byte[] restored = Files.readAllBytes(out.toPath());
                // Image sizes are where the decoder stopped reading, so they may run past the end.
                assertEquals(files[i].getSize(), restored.length);
                // Only the original's length is compared, because extra bytes past the end of a
                // carved image are allowed.
                assertArrayEquals(out.getName(), originals[i], Arrays.copyOf(restored, originals[i].length));
            }
        } finally {
            // Closed even when an assertion fails, so the mounted volume does not carry into later
            // tests.
            fs.close();
        }
    }
}
