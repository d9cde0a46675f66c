package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;

import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.deep.analyzers.annotations.ProvidesTypes;
import fennevio.apps.undelete.storage.sqlite.records.CallLogTable;

/**
 * The call log, in contacts2.db or calllog.db, has the calls table.
 */
@ProvidesTypes(FileType.CALL_LOGS_DB)
public class AndroidCallLogsAnalyzer extends TablesAnalyzer {

    public AndroidCallLogsAnalyzer(Context context) {
        super(context, FileType.CALL_LOGS_DB, CallLogTable.TABLE_NAME);
    }
}
