/*
 * Base for analyzers that type an SQLite file by its table names alone. Each subclass passes its
 * type and required tables once, and hasTables compares them with listTables.
 */
package fennevio.apps.undelete.storage.deep.analyzers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;

import java.util.Arrays;
import java.util.List;

/**
 * A database that has all the given tables is a file of the given type.
 */
abstract class TablesAnalyzer extends SQLiteAnalyzer {

    private final FileType type;
    private final List<String> tables;

    TablesAnalyzer(Context context, FileType type, String... tables) {
        super(context);
        this.type = type;
        this.tables = Arrays.asList(tables);
    }

    @Override
    protected boolean hasTables(FileObject aFile, SQLiteDatabase aDb) {
        // Extra tables are allowed. With an empty list, containsAll always passes, so the type is
        // always set.
        if (!listTables(aDb).containsAll(tables))
            return false;
        aFile.setType(type);
        return true;
    }
}
