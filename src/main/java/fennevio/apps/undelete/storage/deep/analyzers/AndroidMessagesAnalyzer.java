/*
 * Ties the MESSAGES_DB type to databases that hold both required tables. All matching and type
 * setting happen in TablesAnalyzer.hasTables.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.sqlite.records.SmsTable;

/**
 * The SMS store, mmssms.db, has the sms and threads tables.
 */
@ProvidesTypes(FileType.MESSAGES_DB)
public class AndroidMessagesAnalyzer extends TablesAnalyzer {

    public AndroidMessagesAnalyzer(Context context) {
        // A database missing either table is rejected by this analyzer and keeps whatever type it
        // had.
        super(context, FileType.MESSAGES_DB, SmsTable.TABLE_NAME, "threads");
    }
}
