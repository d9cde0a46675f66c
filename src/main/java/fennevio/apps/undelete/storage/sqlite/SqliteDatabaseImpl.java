package fennevio.apps.undelete.storage.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import c.c.b.i;
import c.c.b.p;
import c.e.a_2;

public final class SqliteDatabaseImpl extends DatabaseConnection {

	public static final a_2 logger = p.a(SqliteDatabaseImpl.class);
	
	private final SQLiteDatabase database;
	
	public SqliteDatabaseImpl(final SQLiteDatabase db) {
		i.b(db, "db");
		this.database = db;
	}
	
	/**
	 * Returns null when the database yields no cursor, so callers must check before use. The
	 * returned wrapper owns the cursor and must be closed by the caller.
	 */
	@Override
	public DatabaseCursor rawQuery(final String sql, final String[] selectionArgs) {
		final Cursor c = this.database.rawQuery(sql, selectionArgs);
		return (c != null)
			? new CursorBinderImpl(c) 		
			: null;
	}
	
	@Override
	public void close() {
		this.database.close();
	}
}
