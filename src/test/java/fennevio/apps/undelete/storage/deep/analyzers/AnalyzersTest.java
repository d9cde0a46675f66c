package fennevio.apps.undelete.storage.deep.analyzers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import org.gagravarr.vorbis.VorbisAudioData;
import org.gagravarr.vorbis.VorbisComments;
import org.gagravarr.vorbis.VorbisFile;
import org.gagravarr.vorbis.VorbisInfo;
import org.gagravarr.vorbis.VorbisSetup;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.storage.MetadataTag;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.util.RecoveryManager;
import kotlin.Unit;

/**
 * The analyzers as the deep scan runs them, on files a test wrote into an image that the root
 * StorageService opens. (JPEG, PNG and MP3 fields: DeepScanTest.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyzersTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each file at the start of every other 4 KiB block, with 64 KiB to spare at the end (the zip
     * analyzer reads that much at once); returns what the deep scan reports.
     */
    List<FileObject> deepScan(byte[]... files) throws Exception {
        File image = tmp.newFile("disk.img");
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            f.setLength((2 * files.length + 1) * 4096L + 65536);
            for (int i = 0; i < files.length; i++) {
                f.seek((2 * i + 1) * 4096L);
                f.write(files[i]);
            }
        }
        RecoveryManager manager = RecoveryManager.holder.getManager();
        IFileSystem fs = RecoveryManager.mountVolume$default(manager, new StorageVolume(image.getPath(), "/mnt/img", "raw"), false, 2);
        try {
            assertTrue(manager.scanWithProgress(fs, false, true, false, null, (code, text) -> Unit.INSTANCE).isPending());
            ShadowLooper.idleMainLooper();
        } finally {
            fs.close();
        }
        return manager.getFoundFiles();
    }

    /** FLAC's CRC-8 (poly 0x07) and CRC-16 (poly 0x8005): MSB first, starting at 0. */
    static int crc(byte[] data, int from, int to, int poly, int bits) {
        int crc = 0, top = 1 << (bits - 1), mask = (1 << bits) - 1;
        for (int i = from; i < to; i++) {
            crc ^= (data[i] & 0xFF) << (bits - 8);
            for (int k = 0; k < 8; k++) crc = ((crc & top) != 0 ? crc << 1 ^ poly : crc << 1) & mask;
        }
        return crc;
    }

    /** STREAMINFO (8 kHz, mono, 16 bits, 16 samples), a Vorbis comment and one constant frame. */
    static byte[] flac(String title) {
        byte[] comment = ("TITLE=" + title).getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(100).put("fLaC".getBytes(StandardCharsets.US_ASCII));
        b.putInt(34).putShort((short) 16).putShort((short) 16).put(new byte[6]);
        b.putLong(8000L << 44 | 15L << 36 | 16).put(new byte[16]);
        b.putInt(0x84 << 24 | 12 + comment.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0).putInt(1).putInt(comment.length).put(comment).order(ByteOrder.BIG_ENDIAN);
        int frame = b.position();
        b.put(new byte[]{(byte) 0xFF, (byte) 0xF8, 0x60, 0x08, 0x00, 0x0F});
        b.put((byte) crc(b.array(), frame, b.position(), 0x07, 8)).put(new byte[3]);
        b.putShort((short) crc(b.array(), frame, b.position(), 0x8005, 16));
        return Arrays.copyOf(b.array(), b.position());
    }

    static byte[] ogg(String title) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        VorbisInfo info = new VorbisInfo();
        info.setChannels(1);
        info.setRate(8000);
        VorbisComments comments = new VorbisComments();
        comments.addComment("TITLE", title);
        VorbisSetup setup = new VorbisSetup();
        byte[] setupData = new byte[40];
        setupData[0] = 5;
        System.arraycopy("vorbis".getBytes(), 0, setupData, 1, 6);
        setup.setData(setupData);
        VorbisFile file = new VorbisFile(out, info, comments, setup);
        file.writeAudioData(new VorbisAudioData(new byte[]{1, 2, 3}));
        file.close();
        return out.toByteArray();
    }

    static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return ByteBuffer.allocate(8 + out.size()).putInt(8 + out.size()).put(type.getBytes()).put(out.toByteArray()).array();
    }

    /** ftyp, moov with a version 0 mvhd (timescale 1000), mdat. */
    static byte[] mp4(int seconds) {
        byte[] mvhd = ByteBuffer.allocate(100).putInt(12, 1000).putInt(16, seconds * 1000).array();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(box("ftyp", "isom".getBytes(), new byte[4], "isom".getBytes()));
        out.writeBytes(box("moov", box("mvhd", mvhd)));
        out.writeBytes(box("mdat", new byte[64]));
        return out.toByteArray();
    }

    static byte[] chunk(String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        return ByteBuffer.allocate(12 + data.length).putInt(data.length).put(type.getBytes()).put(data).putInt((int) crc.getValue()).array();
    }

    /** Four 12.2 kbit/s frames (header 0x3C, 32 bytes each), then a no-data frame header. */
    static byte[] amr() {
        ByteBuffer b = ByteBuffer.allocate(6 + 4 * 32 + 1).put("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < 4; i++) b.put((byte) 0x3C).put(new byte[31]);
        return b.put((byte) 0x7C).array();
    }

    @Test
    public void audioAndVideoAnalyzersReadTheirFields() throws Exception {
        byte[] flac = flac("Tune"), ogg = ogg("Vorbis"), mp4 = mp4(5);
        List<FileObject> found = deepScan(flac, ogg, mp4, amr());
        assertEquals(found.toString(), 4, found.size());

        assertEquals(FileType.FLAC, found.get(0).getType());
        assertEquals("Tune", found.get(0).getMetadata().get(MetadataTag.TITLE).second);
        // jflac counts the bytes it read while looking for a next frame
        assertTrue(found.get(0).getSize() >= flac.length);

        assertEquals(FileType.OGG, found.get(1).getType());
        assertEquals(ogg.length, found.get(1).getSize());
        assertEquals("Vorbis", found.get(1).getName());

        assertEquals(FileType.MP4, found.get(2).getType());
        assertEquals(mp4.length, found.get(2).getSize());
        assertEquals("00:05", found.get(2).getMetadata().get(MetadataTag.DURATION).second);

        assertEquals(FileType.AMR, found.get(3).getType());
        assertEquals(6 + 4 * 32, found.get(3).getSize());
    }

    @Test
    public void truncatedFileAndSignaturesWithoutValidBodyAreNotReported() throws Exception {
        // A PNG cut after its header, in the middle of its first data chunk
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        png.writeBytes(chunk("IHDR", ByteBuffer.allocate(13).putInt(64).putInt(64).put((byte) 8).put((byte) 2).array()));
        png.writeBytes(Arrays.copyOf(chunk("IDAT", new byte[200]), 30));
        // A JPEG (an empty APP0 segment first) whose frame is 0x0 pixels
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 2, (byte) 0xFF, (byte) 0xC0, 0, 11, 8, 0, 0, 0, 0, 1, 1, 0x11, 0,
                (byte) 0xFF, (byte) 0xD9};
        // A zip entry header, then an end record whose directory (16 bytes at 0) does not end at it
        ByteBuffer zip = ByteBuffer.allocate(52).order(ByteOrder.LITTLE_ENDIAN).putInt(0x04034B50).position(30);
        zip.putInt(0x06054B50).putInt(0).putInt(0).putInt(16).putInt(0).putShort((short) 0);
        byte[] mp4 = mp4(1);

        List<FileObject> found = deepScan(png.toByteArray(), jpeg, zip.array(), mp4);
        // the scan goes on past them to the file that follows
        assertEquals(found.toString(), 1, found.size());
        assertEquals(FileType.MP4, found.get(0).getType());
        assertEquals(7L, found.get(0).getOffset());
    }
}
