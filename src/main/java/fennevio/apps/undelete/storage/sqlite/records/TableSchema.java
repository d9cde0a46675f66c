package fennevio.apps.undelete.storage.sqlite.records;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.TuplesKt;
import fennevio.apps.undelete.storage.sqlite.Database;
import fennevio.apps.undelete.storage.sqlite.DatabaseCursor;
import fennevio.apps.undelete.storage.sqlite.SerialType;
import tiny.lib.kt.async.AsyncKt;
import tiny.lib.log.AdLogger;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class TableSchema {

	// ============================================================
	// Constants
	// ============================================================

	public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(TableSchema.class);
	/**
	 * Stays 0 until setPosition is called; the class never sets it itself.
	 */
	private int position;
	private int count;

	// ============================================================
	// Fields
	// ============================================================

	private ArrayList<ColumnDef> columns;

	// ============================================================
	// Vars
	// ============================================================

	// SQLite declared column types mapped to serial types
	public static final Map<String, ? extends SerialType> TYPE_NAMES = kotlin.collections.MapsKt.mapOf(
			TuplesKt.to("INTEGER", SerialType.Integer),
			TuplesKt.to("TEXT", SerialType.String),
			TuplesKt.to("BLOB", SerialType.Blob),
			TuplesKt.to("REAL", SerialType.Float),
			TuplesKt.to("LONG", SerialType.Integer),
			TuplesKt.to("NULL", SerialType.Null));

	/**
	 * Lookups are exact and case-sensitive: "INTEGER" maps to Integer, but "integer" or
	 * "VARCHAR(20)" finds nothing, and readColumns falls back to Any.
	 */
	public static final TypeMap TYPES = TypeMap.create();
	@Deprecated
	public static final TypeMap LEGACY_TYPES = TYPES;

	// ============================================================
	// Cnstr
	// ============================================================

	public TableSchema(Database db, String tableName) {
		// The whole body is wrapped so any Throwable, including the checked RemoteException that
		// readColumns declares, leaves through rethrow unchanged.
		try {
			Intrinsics.checkParameterIsNotNull(db, "db");
			Intrinsics.checkParameterIsNotNull(tableName, "tableName");
			this.columns = new ArrayList<>();
			// The table name is pasted in unquoted, so it must be a bare identifier for the
			// statement to parse.
			DatabaseCursor pragmaCursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", (String[]) null);

			// A null cursor leaves columns empty and count at 0.
			if (pragmaCursor != null) {
				boolean closed = false;
				// The inner catch closes the cursor and rethrows; if close itself fails, the first
				// exception is thrown instead. The outer catch closes only when the inner one did
				// not, which covers Errors, so each path closes the cursor once.
				try {
					try {
						this.readColumns(pragmaCursor);
					} catch (Exception e) {
						closed = true;
						try {
							pragmaCursor.close();
						} catch (Exception closeError) {
							throw e;
						}
						kotlin.jvm.internal.InlineMarker.afterInlineCall();
						throw e;
					}
				} catch (Throwable e) {
					if (!closed) {
						pragmaCursor.close();
					}
					throw e;
				}
				pragmaCursor.close();
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public TableSchema(String db, String tableName) throws Throwable {
		Intrinsics.checkParameterIsNotNull(db, "db");
		Intrinsics.checkParameterIsNotNull(tableName, "tableName");
		boolean databaseClosed = false;
		this.columns = new ArrayList<>();

		// Opened before any try, so a failure to open, such as a missing file, propagates with
		// nothing to close.
		Closeable database = SQLiteDatabase.openDatabase(db, (SQLiteDatabase.CursorFactory) null, SQLiteDatabase.OPEN_READONLY);
		try {
			try {
				Cursor cursor = ((SQLiteDatabase) database).rawQuery("PRAGMA table_info(" + tableName + ")", (String[]) null);
				if (cursor != null) {
					boolean cursorClosed = false;
					try {
						try {
							this.readColumns(cursor);
						} catch (Exception e) {
							cursorClosed = true;
							try {
								cursor.close();
							} catch (Exception closeError) {
								throw e;
							}
							kotlin.jvm.internal.InlineMarker.afterInlineCall();
							throw e;
						}
					} catch (Throwable e) {
						if (!cursorClosed) {
							cursor.close();
						}
						throw e;
					}
					cursor.close();
				}
			} catch (Exception e) {
				databaseClosed = true;
				try {
					database.close();
				} catch (Exception closeError) {
					throw e;
				}
				kotlin.jvm.internal.InlineMarker.afterInlineCall();
				throw e;
			}
		} catch (Throwable e) {
			if (!databaseClosed) {
				database.close();
			}
			throw e;
		}
		database.close();
	}

	// ============================================================
	// Methods
	// ============================================================

	protected final void readColumns(DatabaseCursor pragmaCursor) throws RemoteException {
		Intrinsics.checkParameterIsNotNull(pragmaCursor, "pragmaCursor");
		// Indexes are looked up without the OrThrow form that the Cursor overload uses; otherwise
		// the two overloads read rows the same way but sort by different mappers.
		this.count = pragmaCursor.getCount();
		int nameIndex = pragmaCursor.getColumnIndex("name");
		int typeIndex = pragmaCursor.getColumnIndex("type");
		int cidIndex = pragmaCursor.getColumnIndex("cid");
		int notNullIndex = pragmaCursor.getColumnIndex("notnull");
		int defaultIndex = pragmaCursor.getColumnIndex("dflt_value");
		ArrayList<ColumnDef> definitions = new ArrayList<>();

		if (pragmaCursor.moveToFirst()) {

			do {
				String name = pragmaCursor.getString(nameIndex);
				SerialType type = TYPES.getTypeMap().get(pragmaCursor.getString(typeIndex));
				int cid = pragmaCursor.getInt(cidIndex);
				// Example: a column declared date INTEGER NOT NULL DEFAULT 0 gives nullable false
				// and haveDefault true; a bare TEXT column gives true and false.
				boolean nullable = pragmaCursor.getInt(notNullIndex) == 0;
				boolean haveDefault = !pragmaCursor.isNull(defaultIndex);

				if (type == null) {
					type = SerialType.Any;
				}

				// A NULL name throws here before any ColumnDef is built, and the defs read so far
				// are dropped with columns left unchanged.
				Intrinsics.checkExpressionValueIsNotNull(name, "name");
				definitions.add(new ColumnDef(cid, type, name, nullable, haveDefault));
			} while(pragmaCursor.moveToNext());

		}

		// Defs are appended to what columns already held, so a second readColumns on one schema
		// lists every column twice; their order follows the key FieldPositionMapper gives.
		Iterator iterator = ((Iterable)kotlin.collections.CollectionsKt.sortedBy((Iterable)definitions, (Function1) FieldPositionMapper.INSTANCE)).iterator();

		while(iterator.hasNext()) {
			ColumnDef definition = (ColumnDef) iterator.next();
			Throwable error = null;
			if (AdLogger.DEBUG) {
				AsyncKt.logError(this, "Adding definition: " + definition, error);
			}

			this.getColumns().add(definition);
		}

	}

	protected final void readColumns(Cursor pragmaCursor) {
		Intrinsics.checkParameterIsNotNull(pragmaCursor, "pragmaCursor");
		// The column count bounds the cells a record pattern accepts (RecordCursor.getMaxCells).
		this.count = pragmaCursor.getCount();
		int nameIndex = pragmaCursor.getColumnIndexOrThrow("name");
		int typeIndex = pragmaCursor.getColumnIndexOrThrow("type");
		int cidIndex = pragmaCursor.getColumnIndexOrThrow("cid");
		int notNullIndex = pragmaCursor.getColumnIndexOrThrow("notnull");
		int defaultIndex = pragmaCursor.getColumnIndexOrThrow("dflt_value");

		Throwable countError = null;
		if (AdLogger.DEBUG) {
			AsyncKt.logError(this, "pragma count: " + this.getCount(), countError);
		}

		ArrayList<ColumnDef> definitions = new ArrayList<>();

		if (pragmaCursor.moveToFirst()) {

			do {
				String name = pragmaCursor.getString(nameIndex);
				SerialType type = TYPES.getTypeMap().get(pragmaCursor.getString(typeIndex));
				int cid = pragmaCursor.getInt(cidIndex);
				boolean nullable = pragmaCursor.getInt(notNullIndex) == 0;
				boolean haveDefault = !pragmaCursor.isNull(defaultIndex);

				if (type == null) {
					type = SerialType.Any;
				}

				Intrinsics.checkExpressionValueIsNotNull(name, "name");
				definitions.add(new ColumnDef(cid, type, name, nullable, haveDefault));
			} while(pragmaCursor.moveToNext());

		}

		// The same append as in the DatabaseCursor overload, but ordered by FieldIndexMapper's
		// key.
		Iterator iterator = ((Iterable)kotlin.collections.CollectionsKt.sortedBy((Iterable)definitions, (Function1)FieldIndexMapper.INSTANCE)).iterator();

		while(iterator.hasNext()) {
			ColumnDef definition = (ColumnDef) iterator.next();
			Throwable error = null;

			if (AdLogger.DEBUG) {

				AsyncKt.logError(this, "Adding definition: " + definition, error);
			}

			this.getColumns().add(definition);
		}

	}

	/**
	 * The live list, not a copy; callers that add to it change the schema.
	 */
	public final ArrayList<ColumnDef> getColumns() {
		return this.columns;
	}

	public final int getCount() {
		return this.count;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final int getPosition() {
		return this.position;
	}

	// Rethrows a checked throwable from a constructor that does not declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throwable is thrown as is; the
		// RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}

}
