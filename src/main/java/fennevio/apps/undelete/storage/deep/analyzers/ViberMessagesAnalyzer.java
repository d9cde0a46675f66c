package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.sqlite.records.ViberTable;

import java.util.Arrays;

/**
 * Viber's viber_messages has the messages and conversations tables.
 */
@ProvidesTypes(FileType.VIBER_MESSAGES_DB)
public class ViberMessagesAnalyzer extends SQLiteAnalyzer {

    public ViberMessagesAnalyzer(Context context) {
        super(context);
    }

    @Override
    protected boolean hasTables(FileObject aFile, SQLiteDatabase aDb) {
        if (!listTables(aDb).containsAll(Arrays.asList(ViberTable.TABLE_NAME, "conversations")))
            return false;
        aFile.setType(FileType.VIBER_MESSAGES_DB);
        return true;
    }
}
