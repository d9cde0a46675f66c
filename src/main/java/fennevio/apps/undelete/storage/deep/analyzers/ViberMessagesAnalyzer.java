/*
 * Ties the VIBER_MESSAGES_DB type to databases that hold both ViberTable's table and
 * conversations. Matching is done by TablesAnalyzer.hasTables.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.sqlite.records.ViberTable;

/**
 * Viber's viber_messages has the messages and conversations tables.
 */
@ProvidesTypes(FileType.VIBER_MESSAGES_DB)
public class ViberMessagesAnalyzer extends TablesAnalyzer {

    public ViberMessagesAnalyzer(Context context) {
        // Both names must appear in listTables; any extra tables do not matter.
        super(context, FileType.VIBER_MESSAGES_DB, ViberTable.TABLE_NAME, "conversations");
    }
}
