/*
 * Recognises SQLite database files by their 16-byte header string and validates them against the
 * fixed fields of the 100-byte header. The page size multiplied by the page count gives the file
 * size, which is stored both as the size and as the ceiling. The candidate is then opened
 * read-only through the file system's mount with that size, and it is accepted only if hasTables
 * finds a table. Subclasses can narrow acceptance by overriding hasTables.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.block.AbstractBlockIo;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import tiny.lib.log.AdLogger;
import tiny.lib.misc.meta.annotation.Keep;

@ProvidesTypes(FileType.SQLITE)
@Keep
public class SQLiteAnalyzer extends BaseAnalyzer {

    /**
     * 53 51 4C 69 74 65 20 66 6F 72 6D 61 74 20 33 00
     */
    public static final byte[] SQLITE_HEADER = {
        0x53, 0x51, 0x4C, 0x69, 0x74, 0x65, 0x20, 0x66, 0x6F, 0x72, 0x6D, 0x61, 0x74, 0x20, 0x33, 0x00
    };

    public SQLiteAnalyzer(Context context) {
        super(context);
    }

    @Override
    protected boolean checkData(FileObject aFile, byte[] aBuffer, int aBufferCount) throws RemoteException {
        final AbstractBlockIo reader = aFile.createReader(aFile.getSource());

        // Parse header fields first
        final byte[] ints = new byte[100];
        // The SQLite header fields all lie within the first 100 bytes, so a shorter read rejects
        // the candidate.
        reader.seek(0);
        if (reader.read(ints) != 100)
            return false;
        final ByteBuffer buf = ByteBuffer.wrap(ints);
        buf.order(ByteOrder.BIG_ENDIAN);
        buf.position(16);
        // The page size is a big-endian unsigned 16-bit value at offset 16, where the value 1
        // stands for 65,536.
        int pageSize = (buf.getShort() & 0xffff);
        byte fileFormatWrite;

        if (pageSize != 1 && (pageSize < 512 || pageSize > 32768))
            return false;

        if (pageSize == 1)
            pageSize = 65536;

        // Offset 18 is the write version: 1 for a legacy journal, 2 for WAL.
        fileFormatWrite = buf.get();
        if (fileFormatWrite < 1 || fileFormatWrite > 2)
            return false;

        // Read version, not checked
        buf.get();
        if (fileFormatWrite < 1 || fileFormatWrite > 2)
            return false;

        // Offsets 21, 22 and 23 hold the payload fractions, which the SQLite format fixes at 64,
        // 32 and 32.
        buf.position(21);
        if (buf.get() != 64)
            return false;

        if (buf.get() != 32)
            return false;

        if (buf.get() != 32)
            return false;

        // Offset 28 holds the database size in pages, as stored in the header.
        buf.position(28);

        final int numPages = buf.getInt();
        // The cast to long keeps large products exact: 65,536 × 40,000 would overflow an int. For
        // example, 4,096 × 250 = 1,024,000.
        final long size = (long) pageSize * numPages;

        aFile.setSize(size);
        // The computed size replaces the 100 MiB ceiling that detect set.
        aFile.setModifiedTime(size);

        SQLiteDatabase db = null;
        boolean result = false;

        try {
            // Exceptions from openDatabase or the table listing propagate; the finally block only
            // closes the database.
            db = SQLiteDatabase.openDatabase(aFile.buildKey(aFile.getSource().getMountPoint(), "db", aFile.getSize()), null, SQLiteDatabase.OPEN_READONLY);
            result = hasTables(aFile, db);
        }
        finally {
            if (db != null) {
                try {
                    db.close();
                } catch (Exception e) {
                }
            }
        }

        return result;
    }

    /**
     * Returns the names of all entries in sqlite_master of type "table", in the order the cursor
     * returns them. The list is empty when there are none.
     */
    protected List<String> listTables(SQLiteDatabase aDb) {
        Cursor cursor = null;
        final List<String> rv = new ArrayList<String>();

        try {
            cursor = aDb.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null);
            // On an empty result, isAfterLast is already true after moveToFirst, so the loop body
            // never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                final String table = cursor.getString(0);
                AdLogger.log("SQLITE", "Db table: %s", table);
                rv.add(table);
                cursor.moveToNext();
            }
        }
        finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }

        return rv;
    }

    /**
     * Test here any tables which are internal to file / some "service files"
     */
    protected boolean hasTables(FileObject aFile, SQLiteDatabase aDb) {
        // Accepts any database with at least one table.
        return !listTables(aDb).isEmpty();
    }


    @Override
    public boolean detect(FileObject aFile, byte[] aBuffer, int aBufferCount) {
        if (matches(SQLITE_HEADER, aBuffer, aBufferCount)) {
            aFile.setType(FileType.SQLITE);
            // 104,857,600 bytes, a provisional ceiling that checkData overwrites with the size
            // computed from the header.
            aFile.setModifiedTime(100 * 1024 * 1024);
            return true;
        }
        return false;
    }

}
