package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.sqlite.records.CallLogTable;

/**
 * The call log, in contacts2.db or calllog.db, has the calls table.
 */
@ProvidesTypes(FileType.CALL_LOGS_DB)
public class AndroidCallLogsAnalyzer extends SQLiteAnalyzer {

    public AndroidCallLogsAnalyzer(Context context) {
        super(context);
    }

    @Override
    protected boolean hasTables(FileObject aFile, SQLiteDatabase aDb) {
        if (!listTables(aDb).contains(CallLogTable.TABLE_NAME))
            return false;
        aFile.setType(FileType.CALL_LOGS_DB);
        return true;
    }
}
