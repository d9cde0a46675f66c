/*
 * Ties the WHATSAPP_MESSAGES type to databases that hold both WhatsAppTable's table and chat_list.
 * Matching is done by TablesAnalyzer.hasTables.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.sqlite.records.WhatsAppTable;

/**
 * WhatsApp's msgstore.db has the messages and chat_list tables.
 */
@ProvidesTypes(FileType.WHATSAPP_MESSAGES)
public class WhatsAppMessagesAnalyzer extends TablesAnalyzer {

    public WhatsAppMessagesAnalyzer(Context context) {
        // Both names must appear in listTables; any extra tables do not matter.
        super(context, FileType.WHATSAPP_MESSAGES, WhatsAppTable.TABLE_NAME, "chat_list");
    }
}
