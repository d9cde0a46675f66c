package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.sqlite.records.WhatsAppTable;

import java.util.Arrays;

/**
 * WhatsApp's msgstore.db has the messages and chat_list tables.
 */
@ProvidesTypes(FileType.WHATSAPP_MESSAGES)
public class WhatsAppMessagesAnalyzer extends SQLiteAnalyzer {

    public WhatsAppMessagesAnalyzer(Context context) {
        super(context);
    }

    @Override
    protected boolean hasTables(FileObject aFile, SQLiteDatabase aDb) {
        if (!listTables(aDb).containsAll(Arrays.asList(WhatsAppTable.TABLE_NAME, "chat_list")))
            return false;
        aFile.setType(FileType.WHATSAPP_MESSAGES);
        return true;
    }
}
