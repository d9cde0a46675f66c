package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles the zip family: plain zip, APK, JAR, EPUB and the office formats, told apart by their
 * entries.
 */
@ProvidesTypes({FileType.ZIP, FileType.APK, FileType.JAR, FileType.EPUB, FileType.ODT, FileType.ODS, FileType.ODP,
    FileType.ODG, FileType.SXW, FileType.SXC, FileType.SXI, FileType.SXD, FileType.DOCX, FileType.XLSX, FileType.PPTX})
public class ZipAnalyzer extends BaseAnalyzer {

    // PK 03 04, a local file header
    private static final byte[] LOCAL_HEADER = {0x50, 0x4B, 0x03, 0x04};

    // PK 05 06, the end of central directory record
    private static final byte[] END_RECORD = {0x50, 0x4B, 0x05, 0x06};

    // Contents of the "mimetype" entry of OpenDocument, StarOffice and EPUB files
    private static final Map<String, FileType> MIME_TYPES = new HashMap<String, FileType>();

    static {
        MIME_TYPES.put("application/epub+zip", FileType.EPUB);
        MIME_TYPES.put("application/vnd.oasis.opendocument.text", FileType.ODT);
        MIME_TYPES.put("application/vnd.oasis.opendocument.spreadsheet", FileType.ODS);
        MIME_TYPES.put("application/vnd.oasis.opendocument.presentation", FileType.ODP);
        MIME_TYPES.put("application/vnd.oasis.opendocument.graphics", FileType.ODG);
        MIME_TYPES.put("application/vnd.sun.xml.writer", FileType.SXW);
        MIME_TYPES.put("application/vnd.sun.xml.calc", FileType.SXC);
        MIME_TYPES.put("application/vnd.sun.xml.impress", FileType.SXI);
        MIME_TYPES.put("application/vnd.sun.xml.draw", FileType.SXD);
    }

    public ZipAnalyzer(Context context) { super(context); }

    @Override
    public boolean detect(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        if (matches(LOCAL_HEADER, aBuffer, aBufferCount)) {
            aFile.setType(FileType.ZIP);
            aFile.setMaxSize(512 * 1024 * 1024);
            return true;
        }
        return false;
    }

    /**
     * Takes the first end record after the start. The archive is accepted when its central
     * directory ends right at that record, and it then ends after the record's comment.
     */
    @Override
    protected boolean checkData(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        final AbstractBlockIo reader = aFile.createReader(aFile.getSource());
        final byte[] chunk = new byte[64 * 1024];
        long endPos = -1;
        // Chunks overlap by 3 bytes, so a record split between two reads is still seen.
        for (long base = 0; endPos < 0 && base < reader.getLength(); base += chunk.length - 3) {
            reader.seekTo(base);
            final int count = reader.read(chunk);
            for (int i = 0; endPos < 0 && i <= count - END_RECORD.length; i++) {
                if (matches(END_RECORD, chunk, i))
                    endPos = base + i;
            }
        }
        if (endPos < 0)
            return false;
        final ByteBuffer record = read(reader, endPos, 22);
        final long dirStart = record.getInt(16) & 0xffffffffL;
        if (dirStart + (record.getInt(12) & 0xffffffffL) != endPos)
            return false;
        aFile.setSize(endPos + 22 + (record.getShort(20) & 0xffff));
        aFile.setType(findType(reader, dirStart, endPos));
        return true;
    }

    /**
     * Walks the central directory's entry names. An AndroidManifest.xml makes an APK, a known
     * "mimetype" content its type, a manifest a JAR, and word/, xl/ or ppt/ an Office file.
     */
    private FileType findType(AbstractBlockIo reader, long pos, long end) {
        FileType type = FileType.ZIP;
        while (pos < end) {
            final ByteBuffer entry = read(reader, pos, 46);
            final byte[] nameBytes = new byte[entry.getShort(28) & 0xffff];
            reader.read(nameBytes);
            final String name = new String(nameBytes, StandardCharsets.UTF_8);
            if (name.equals("AndroidManifest.xml"))
                return FileType.APK;
            if (name.equals("mimetype")) {
                // The stored content follows the local header, its name and its extra field.
                final long local = entry.getInt(42) & 0xffffffffL;
                final ByteBuffer header = read(reader, local, 30);
                final byte[] mime = new byte[Math.min(entry.getInt(20), 100)];
                reader.seekTo(local + 30 + (header.getShort(26) & 0xffff) + (header.getShort(28) & 0xffff));
                reader.read(mime);
                final FileType mimeType = MIME_TYPES.get(new String(mime, StandardCharsets.US_ASCII).trim());
                if (mimeType != null)
                    return mimeType;
            }
            else if (name.equals("META-INF/MANIFEST.MF"))
                type = FileType.JAR;
            else if (name.startsWith("word/"))
                type = FileType.DOCX;
            else if (name.startsWith("xl/"))
                type = FileType.XLSX;
            else if (name.startsWith("ppt/"))
                type = FileType.PPTX;
            pos += 46 + nameBytes.length + (entry.getShort(30) & 0xffff) + (entry.getShort(32) & 0xffff);
        }
        return type;
    }

    private static ByteBuffer read(AbstractBlockIo reader, long pos, int length) {
        final byte[] bytes = new byte[length];
        reader.seekTo(pos);
        reader.read(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
