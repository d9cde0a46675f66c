/*
 * Builds small SQLite databases with Android's SQLiteDatabase, deletes some of their rows, then
 * reads the raw file back through FileBlockIo and DatabaseCarver.INSTANCE.scan with a per-table
 * RecordCursor pattern. database() covers the common case of five rows with two deleted, and sql()
 * runs any list of statements. carve() turns each carved Cell into one "a|b|c" string, so each
 * test compares a sorted set of expected deleted rows against what was carved. The SMS test also
 * builds its pattern from a Database opened through the storage client, and expects the same rows
 * as from the file path.
 */
package fennevio.apps.undelete.storage.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fennevio.apps.undelete.storage.block.FileBlockIo;
import fennevio.apps.undelete.storage.sqlite.records.CallLogTable;
import fennevio.apps.undelete.storage.sqlite.records.RecordCursor;
import fennevio.apps.undelete.storage.sqlite.records.SmsTable;
import fennevio.apps.undelete.storage.sqlite.records.ViberTable;
import fennevio.apps.undelete.storage.sqlite.records.WhatsAppTable;
import fennevio.apps.undelete.util.RecoveryManager;
import kotlin.Unit;

/**
 * Deleted SMS and call-log rows carved from databases a test fills and deletes from, with the
 * record patterns the restore screens build: from the copied database file (ScanTask) and from
 * the database the root StorageService opens (MessageFetchTask).
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseCarverTest {
    /**
     * Each test gets a fresh folder, removed afterwards; every database file is created under its
     * root.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Five rows inserted, rows 2 and 4 deleted; written without secure_delete, which zeroes freed cells. */
    File database(String name, String create, String insert) throws Exception {
        // Seven statements: the CREATE, five INSERTs and one DELETE, run in that order.
        String[] statements = new String[7];
        statements[0] = create;
        // Every "#" becomes the row number, so for i = 3 the values '+155500#' and 160000000000#
        // become '+1555003' and 1600000000003, and each row's values are distinct and predictable.
        for (int i = 1; i <= 5; i++) statements[i] = insert.replace("#", String.valueOf(i));
        // The table name is the file name without ".db" ("sms.db" gives sms, "calls.db" gives
        // calls), so callers must name the file after the table. Ids 2 and 4 are the second and
        // fourth inserts because the table starts empty.
        statements[6] = "DELETE FROM " + name.replace(".db", "") + " WHERE _id IN (2, 4)";
        return sql(new File(tmp.getRoot(), name), statements);
    }

    /** Runs the statements on the database file, written without secure_delete. */
    public static File sql(File file, String... statements) {
        // Opening creates the file if it is absent; try-with-resources closes the database so
        // every write is in the file before carve reads its raw bytes.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            db.rawQuery("PRAGMA secure_delete = 0", null).close();
            for (String statement : statements) db.execSQL(statement);
        }
        // The same file is returned so a test can create and carve it in one expression.
        return file;
    }

    /** The carved cells' values of the given columns, as "a|b|c". */
    static Set<String> carve(File db, RecordCursor pattern, String... columns) throws Exception {
        // A TreeSet ignores the order in which cells are carved, and merges two carved copies of
        // the same row into one entry.
        Set<String> rows = new TreeSet<>();
        // The database is only read, never written, while it is carved.
        try (FileBlockIo io = new FileBlockIo(new RandomAccessFile(db, "r"))) {
            // The progress callback does nothing and returns Kotlin's Unit.
            for (Cell cell : DatabaseCarver.INSTANCE.scan(io, pattern, callbacks -> Unit.INSTANCE)) {
                StringBuilder row = new StringBuilder();
                // The separator goes before each column after the first; a null value is appended
                // as "null".
                for (String column : columns) row.append(row.length() > 0 ? "|" : "").append(cell.query(column));
                rows.add(row.toString());
            }
        }
        return rows;
    }

    @Test
    public void smsPatternsCarveTheDeletedMessages() throws Throwable {
        // Each INSERT fills only some columns, so the other columns take their defaults (status
        // -1, the rest 0 or NULL) in the deleted records as well.
        File file = database("sms.db", "CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, "
                        + "person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0, "
                        + "status INTEGER DEFAULT -1, type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT, "
                        + "service_center TEXT, locked INTEGER DEFAULT 0, error_code INTEGER DEFAULT 0, seen INTEGER DEFAULT 0)",
                "INSERT INTO sms (thread_id, address, date, read, type, body, seen) "
                        + "VALUES (1, '+155500#', 160000000000#, 1, 1, 'message #', 1)");
        // Rows 2 and 4 traced through the "#" replacement: address +155500 plus the id, body
        // "message " plus the id, date 160000000000 plus the id.
        Set<String> deleted = new TreeSet<>(Arrays.asList(
                "+1555002|message 2|1600000000002", "+1555004|message 4|1600000000004"));

        // First, the pattern built from the file path.
        assertEquals(deleted, carve(file, new SmsTable(file.getPath()), "address", "body", "date"));
        // Second, the pattern built from a Database opened through the storage client; both must
        // carve the same rows.
        Database db = RecoveryManager.holder.getManager().getStorageClient().openDatabase(file.getPath());
        try {
            assertEquals(deleted, carve(file, new SmsTable(db), "address", "body", "date"));
        } finally {
            // Closed in finally, so the database is closed even when the assertion fails.
            db.close();
        }
    }

    /** NOT NULL columns never hold NULL: six zero bytes before a deleted row are no record. */
    @Test
    public void whatsAppPatternCarvesBothDeletedMessagesWhole() throws Throwable {
        // Three messages are inserted and the two last are deleted, so the two freed records lie
        // next to each other and the live one comes first.
        File file = sql(new File(tmp.getRoot(), "msgstore.db"), "CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "key_remote_jid TEXT NOT NULL, key_from_me INTEGER, key_id TEXT NOT NULL, status INTEGER, "
                        + "needs_push INTEGER, data TEXT, timestamp INTEGER, media_url TEXT, media_mime_type TEXT, "
                        + "media_wa_type TEXT, media_size INTEGER, media_name TEXT, media_caption TEXT)",
                "INSERT INTO messages (key_remote_jid, key_from_me, key_id, data, timestamp) VALUES "
                        + "('4915112345678@s.whatsapp.net', 0, 'k1', 'see you at eight', 1650000000000)",
                "INSERT INTO messages (key_remote_jid, key_from_me, key_id, data, timestamp) VALUES "
                        + "('4917699887766@s.whatsapp.net', 1, 'k2', 'the parcel arrived today', 1650000100000)",
                "INSERT INTO messages (key_remote_jid, key_from_me, key_id, data, timestamp) VALUES "
                        + "('4917699887766@s.whatsapp.net', 0, 'k3', 'great, thank you', 1650000200000)",
                "DELETE FROM messages WHERE _id > 1");

        // Both deleted messages come back whole with their key_from_me values 1 and 0; the live
        // message is absent.
        assertEquals(new TreeSet<>(Arrays.asList(
                        "4917699887766@s.whatsapp.net|the parcel arrived today|1650000100000|1",
                        "4917699887766@s.whatsapp.net|great, thank you|1650000200000|0")),
                carve(file, new WhatsAppTable(file.getPath()), "key_remote_jid", "data", "timestamp", "key_from_me"));
    }

    @Test
    public void viberPatternCarvesTheDeletedMessages() throws Throwable {
        // description is never inserted, so it is NULL in every record.
        File file = database("messages.db", "CREATE TABLE messages (_id INTEGER PRIMARY KEY, address TEXT, date INTEGER, "
                        + "type INTEGER, body TEXT, description TEXT)",
                "INSERT INTO messages (address, date, type, body) VALUES ('+155500#', 160000000000#, 1, 'viber #')");

        // Ids 2 and 4 traced as in the SMS test, with body "viber " plus the id.
        assertEquals(new TreeSet<>(Arrays.asList("+1555002|viber 2|1600000000002", "+1555004|viber 4|1600000000004")),
                carve(file, new ViberTable(file.getPath()), "address", "body", "date"));
    }

    /** The header stores a page size of 32768 as 0x8000, which reads as a negative short. */
    @Test
    public void databaseOf32KPagesCarvesItsDeletedRows() throws Throwable {
        // VACUUM applies the page size to the android_metadata table already written
        File file = sql(new File(tmp.getRoot(), "messages.db"), "PRAGMA page_size = 32768", "VACUUM",
                "CREATE TABLE messages (_id INTEGER PRIMARY KEY, address TEXT, date INTEGER, type INTEGER, body TEXT)",
                "INSERT INTO messages (address, date, type, body) VALUES ('+1555001', 1600000000001, 1, 'viber 1')",
                "INSERT INTO messages (address, date, type, body) VALUES ('+1555002', 1600000000002, 1, 'viber 2')",
                "DELETE FROM messages WHERE _id = 2");

        // Only the deleted second row is expected; the live first row must not be carved.
        assertEquals(new TreeSet<>(Arrays.asList("+1555002|viber 2|1600000000002")),
                carve(file, new ViberTable(file.getPath()), "address", "body", "date"));
    }

    @Test
    public void callLogPatternCarvesTheDeletedCalls() throws Throwable {
        // duration '#0' gives 20 for row 2 and 40 for row 4; photo_id is NOT NULL with default 0,
        // so every record holds a value there.
        File file = database("calls.db", "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, "
                        + "date INTEGER, duration INTEGER, type INTEGER, new INTEGER, name TEXT, numbertype INTEGER, "
                        + "numberlabel TEXT, countryiso TEXT, voicemail_uri TEXT, is_read INTEGER, geocoded_location TEXT, "
                        + "lookup_uri TEXT, matched_number TEXT, normalized_number TEXT, photo_id INTEGER NOT NULL DEFAULT 0, "
                        + "formatted_number TEXT)",
                "INSERT INTO calls (number, date, duration, type, new, name) "
                        + "VALUES ('+155500#', 160000000000#, #0, 2, 0, 'Caller #')");

        // number, duration and name are enough to tell the five calls apart.
        Set<String> carved = carve(file, new CallLogTable(file.getPath()), "number", "duration", "name");
        // Old copies of the sqlite_sequence row may be carved too; the live calls never are.
        assertTrue(carved.toString(), carved.containsAll(Arrays.asList("+1555002|20|Caller 2", "+1555004|40|Caller 4")));
        // A carved row starting with a live call's number would be a live call reported as
        // deleted.
        for (String live : new String[]{"+1555001", "+1555003", "+1555005"})
            assertTrue(carved.toString(), carved.stream().noneMatch(row -> row.startsWith(live)));
    }
}
