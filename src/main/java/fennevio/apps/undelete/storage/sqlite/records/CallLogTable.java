/*
 * Specialises RecordCursor for the call-log table, whose database, table and column names live in
 * static fields that ColumnNames reads back. Both constructors get the table's schema from
 * getDefs(), find the column whose name equals the type column and store its index as the schema
 * position, throwing if none exists. A cell matches only when the parent accepts it and it holds a
 * number value.
 */
package fennevio.apps.undelete.storage.sqlite.records;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import fennevio.apps.undelete.storage.sqlite.Cell;
import fennevio.apps.undelete.storage.sqlite.Database;
import java.util.Iterator;

public final class CallLogTable extends RecordCursor {
	//----------------------------------------------

	public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(CallLogTable.class);

	//----------------------------------------------

	public static final ColumnNames COLUMNS = ColumnNames.create();

	@Deprecated
	public static final ColumnNames LEGACY_COLUMNS = COLUMNS;

	//----------------------------------------------

	static {
	    // ColumnNames reads these fields on each call, so creating COLUMNS above before they are
	    // set does no harm; class initialisation finishes before any constructor runs.
	    DB_NAME = "contacts2.db";
	    TABLE_NAME = "calls";
		COLUMN_NUMBER = "number";
		COLUMN_TYPE = "type";
		COLUMN_DURATION = "duration";
		COLUMN_DATE = "date";
	}

	public static String DB_NAME;
	public static String TABLE_NAME;
	public static String COLUMN_NUMBER;
	public static String COLUMN_TYPE;
	public static String COLUMN_DURATION;
	public static String COLUMN_DATE;

	//----------------------------------------------

	public CallLogTable(Database db) {
		super(db, COLUMNS.getTableName());
		ColumnDef column = null;

		ColumnDef find = null;

		int size = getDefs().getColumns().size();
		// The first column named "type" wins. E.g. with columns _id, number, date, type, the loop
		// stops at the fourth and its cid becomes the position.
		for(int i = 0; i < size; ++i) {
			find = getDefs().getColumns().get(i);
			if(Intrinsics.areEqual((Object) find.getName(), (Object) COLUMNS.getTypeColumn())) {
				column = find;
				break;
			}
		}

		if (column == null)
			throw new RuntimeException("Can't find address field in database!");
		this.getDefs().setPosition(column.getIndex());
	}

	@Override
	public boolean matches(Cell cell) {
		Intrinsics.checkParameterIsNotNull(cell, "cell");
		// A cell whose query for the number column returns null is rejected even when the parent
		// accepts it.
		return super.matches(cell) && cell.query(COLUMNS.getNumberColumn()) != null;
	}

	// ============================================================
	// CTOR
	// ============================================================

	public CallLogTable(String db)
			throws Throwable {
		super(db, COLUMNS.getTableName());
		Intrinsics.checkParameterIsNotNull(db, "db");
		ColumnDef column;

		TableSchema schema = this.getDefs();
		Iterator iterator = this.getDefs().getColumns().iterator();

		// Runs once: it skips non-matching columns until one matches or the iterator is spent,
		// then either throws or sets the position and returns.
		while(true) {
			if (iterator.hasNext()) {
				column = (ColumnDef)iterator.next();
				if (!Intrinsics.areEqual((Object) column.getName(), (Object) COLUMNS.getTypeColumn())) {
					continue;
				}
			} else {
				column = null;
			}

			if (column == null) {
				throw new RuntimeException("Can't find address field in database!");
			}

			schema.setPosition(column.getIndex());
			return;
		}
	}

}
