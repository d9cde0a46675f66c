/*
 * Each test builds file bytes in memory, then open() writes them at byte 4096 of a raw image,
 * mounts it through RecoveryManager with a FUSE view, and registers a DeepScanFileObject for them
 * in the found-file list. Once the FUSE path of that file exists, PreviewActivity starts with the
 * intent the file list builds, and the test waits with await for the view that shows the file's
 * type. fs is kept so @After closes the mounted volume, and found lets the JPEG test get the
 * file's content URI. Media tests swap in a Robolectric MediaPlayer whose every clip lasts 1000
 * ms.
 */
package fennevio.apps.undelete.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.content.FileObjectContentProvider;
import fennevio.apps.undelete.storage.DeepScanFileObject;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.fragments.preview.AudioPreviewFragment;
import fennevio.apps.undelete.ui.fragments.preview.VideoPreviewFragment;
import fennevio.apps.undelete.util.RecoveryManager;
import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.epub.EpubWriter;

/**
 * A file found on a volume opens in its preview: the volume is a small image opened through the
 * root storage service (generic block device) and served by its FUSE view, the file is a deep-scan
 * hit on it, and PreviewActivity is opened the way the file list opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by open and closed after each test; null when a test fails before mounting.
     */
    private IFileSystem fs;
    /**
     * The hit registered by open, used to ask the content provider for its URI.
     */
    private FileObject found;

    @After
    public void close() throws Exception {
        if (fs != null) fs.close();
    }

    /** Writes data at block 1 of a raw volume image, opens it as the app does and registers the hit. */
    private PreviewActivity open(FileType type, byte[] data) throws Exception {
        // TemporaryFolder.newFile throws if the file exists, so open can run only once per test.
        File image = tmp.newFile("volume.img");
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            // Block 0 stays zero, the data starts at 4096, and three more blocks follow after the
            // data.
            f.setLength(4096 * 4 + data.length);
            f.seek(4096);
            f.write(data);
        }
        StorageVolume volume = new StorageVolume(image.getPath(), "/", "raw");
        RecoveryManager manager = RecoveryManager.holder.getManager();
        fs = manager.mountVolume(volume, true);
        manager.mountFuse(fs);
        DeepScanFileObject file = new DeepScanFileObject(1, 0);
        file.setType(type);
        file.setSize(data.length);
        file.setSource(fs);
        // The index is the position the file takes in the list once it is added.
        file.setVolumeIndex(manager.getFoundFiles().size());
        manager.getFoundFiles().add(file);
        found = file;
        // mountFuse's wait is Robolectric's clock: wait for the FUSE view for real.
        await(() -> new File(file.buildKey(manager.getFsMountPoint(), null, file.getSize())).exists());
        // setup() runs the activity through create, start and resume before the test reads its
        // views.
        return Robolectric.buildActivity(PreviewActivity.class, PreviewActivity.helper.createIntent(file, volume))
                .setup().get();
    }

    /**
     * Each of up to 200 rounds runs the main looper's pending work and calls shown; a non-null
     * result other than Boolean.FALSE is returned. The 25 ms real sleep between rounds lets the
     * preview's background loading finish. Boolean conditions and value lookups thus share one
     * helper.
     */
    private static <T> T await(Callable<T> shown) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T t = shown.call();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(25);
        }
        throw new AssertionError("preview not shown");
    }

    /**
     * Each adapter item as its String.valueOf, in list order.
     */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(String.valueOf(list.getAdapter().getItem(i)));
        return out;
    }

    @Test
    public void jpegShowsTheImage() throws Exception {
        // A solid 40 by 30 bitmap, so the size shown can be checked against known numbers.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PreviewActivity activity = open(FileType.JPG, jpeg.toByteArray());
        ImageView view = (ImageView) activity.findViewById(R.id.imageView);
        // Waits until the ImageView holds a BitmapDrawable, then takes its bitmap.
        Bitmap shown = await(() -> view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null);
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        TextView info = (TextView) activity.findViewById(R.id.textOverflow);
        // The info text must name the picture's size, here "40x30".
        assertTrue(info.getText().toString(), info.getText().toString().contains("40x30"));
        // Sharing hands out the found file's content URI; the provider serves its bytes.
        Uri uri = FileObjectContentProvider.uris.getUri(found);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // The bytes served must equal the JPEG written into the image, byte for byte.
            assertArrayEquals(jpeg.toByteArray(), in.readAllBytes());
        }
        // and its name and size, also when asked after a column it lacks
        try (Cursor row = activity.getContentResolver().query(uri, new String[]{"_data", OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
            assertTrue(row.moveToFirst());
            // Column 1 is the display name, which must equal the URI's last path segment; column 2
            // is the size.
            assertEquals(uri.getLastPathSegment(), row.getString(1));
            assertEquals(jpeg.size(), row.getLong(2));
        }
    }

    @Test
    public void textShowsItsLines() throws Exception {
        PreviewActivity activity = open(FileType.TXT, "first line\nsecond line\nthird\n".getBytes("UTF-8"));
        ListView list = (ListView) activity.findViewById(R.id.textPreview);
        // The trailing newline must not add a fourth, empty row.
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals(List.of("first line", "second line", "third"), rows(list));
    }

    @Test
    public void zipListsItsEntries() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the stream writes the zip's central directory; each entry holds its own name as
        // content.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String name : new String[]{"a.txt", "dir/b.jpg"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes("UTF-8"));
            }
        }
        PreviewActivity activity = open(FileType.ZIP, zip.toByteArray());
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Entries are listed in the order they were written.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals(List.of("a.txt", "dir/b.jpg"), rows(list));
    }

    @Test
    public void epubShowsItsPages() throws Exception {
        Book book = new Book();
        // Three sections, each an HTML page with one paragraph.
        for (int i = 0; i < 3; i++)
            book.addSection("Chapter " + i, new Resource(("<html><body><p>page " + i + "</p></body></html>").getBytes("UTF-8"), "p" + i + ".html"));
        ByteArrayOutputStream epub = new ByteArrayOutputStream();
        new EpubWriter().write(book, epub);
        PreviewActivity activity = open(FileType.EPUB, epub.toByteArray());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // The test expects two pages from the three sections.
        assertEquals(2, pager.getAdapter().getCount());
    }

    /** Robolectric's MediaPlayer plays any data source as a clip of one second. */
    private Fragment media(FileType type) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // 4096 zero bytes: the bytes are never decoded, because the media info provider ignores
        // the data source.
        PreviewActivity activity = open(type, new byte[4096]);
        // The preview fragment for the type is looked up in previewFrame.
        return activity.getSupportFragmentManager().findFragmentById(R.id.previewFrame);
    }

    @Test
    public void mp3PreparesThePlayer() throws Exception {
        Fragment fragment = media(FileType.MP3);
        // The fragment's player is awaited until its accessor returns one.
        MediaPlayer player = await(() -> AudioPreviewFragment.accessMediaPlayer((AudioPreviewFragment) fragment));
        // The 1000 ms comes from the MediaInfo set in media.
        assertEquals(1000, player.getDuration());
    }

    @Test
    public void mp4PreparesTheVideoPlayer() throws Exception {
        Fragment fragment = media(FileType.MP4);
        MediaPlayer player = await(() -> VideoPreviewFragment.getMediaPlayerOf((VideoPreviewFragment) fragment));
        assertEquals(1000, player.getDuration());
    }
}
