package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.sqlite.records.SmsTable;

import java.util.Arrays;

/**
 * The SMS store, mmssms.db, has the sms and threads tables.
 */
@ProvidesTypes(FileType.MESSAGES_DB)
public class AndroidMessagesAnalyzer extends SQLiteAnalyzer {

    public AndroidMessagesAnalyzer(Context context) {
        super(context);
    }

    @Override
    protected boolean hasTables(FileObject aFile, SQLiteDatabase aDb) {
        if (!listTables(aDb).containsAll(Arrays.asList(SmsTable.TABLE_NAME, "threads")))
            return false;
        aFile.setType(FileType.MESSAGES_DB);
        return true;
    }
}
