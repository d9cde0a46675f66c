/*
 * Adapts an Android SQLiteDatabase to DatabaseConnection, running raw SQL and handing each result
 * back as a binder-capable CursorBinderImpl.
 */
package fennevio.apps.undelete.storage.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SqliteDatabaseImpl extends DatabaseConnection {

	public static final KClass logger = Reflection.getOrCreateKotlinClass(SqliteDatabaseImpl.class);
	
	private final SQLiteDatabase database;
	
	public SqliteDatabaseImpl(final SQLiteDatabase db) {
		Intrinsics.checkParameterIsNotNull(db, "db");
		this.database = db;
	}
	
	@Override
	public DatabaseCursor rawQuery(final String sql, final String[] selectionArgs) {
		// The selection args fill the ? placeholders in order; a null cursor is passed on as null
		// instead of being wrapped.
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
