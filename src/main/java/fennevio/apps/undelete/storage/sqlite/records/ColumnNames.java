/*
 * Names the call-log table's parts by reading CallLogTable's static fields on every call. It also
 * reads one row's values through a DatabaseSession, using a fixed default wherever a value is
 * missing or of the wrong kind. Instances hold no state, and create returns a new one each time.
 */
package fennevio.apps.undelete.storage.sqlite.records;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

public final class ColumnNames {

    // ============================================================
	// Vars
	// ============================================================

	public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(ColumnNames.class);

	// ============================================================
	// Cnstr
    // ============================================================

    public static final ColumnNames create() {
		return new ColumnNames();
	}

	// ============================================================
	// Init
	// ============================================================

	private ColumnNames() {
	}

	// ============================================================
	// Properties
	// ============================================================

	public final String getDbName() {
		return CallLogTable.DB_NAME;
	}

	public final String getTableName() {
		return CallLogTable.TABLE_NAME;
	}

	public final String getNumberColumn() {
		return CallLogTable.COLUMN_NUMBER;
	}

	public final String getTypeColumn() {
		return CallLogTable.COLUMN_TYPE;
	}

	public final String getDurationColumn() {
		return CallLogTable.COLUMN_DURATION;
	}

	public final String getDateColumn() {
		return CallLogTable.COLUMN_DATE;
	}

	// ============================================================
	// Methods
	// ============================================================

	public final String readNumber(DatabaseSession cell) {
		Intrinsics.checkParameterIsNotNull(cell, "cell");
		Object value = cell.query(this.getNumberColumn());
		// Null or any non-String gives "", so a missing number and an empty one look the same to
		// callers.
		String number = (String)(!(value instanceof String) ? null : value);
		return number != null ? number : "";
	}

	public final int readType(DatabaseSession cell) {
		Intrinsics.checkParameterIsNotNull(cell, "cell");
		Object value = cell.query(this.getTypeColumn());
		// Any Number is accepted and narrowed: a Long 5 gives 5, a Double 2.9 gives 2; any other
		// value gives 0.
		Number number = (Number)(!(value instanceof Number) ? null : value);
		return number != null ? number.intValue() : 0;
	}

	public final long readDuration(DatabaseSession cell) {
		Intrinsics.checkParameterIsNotNull(cell, "cell");
		Object value = cell.query(this.getDurationColumn());
		Number number = (Number)(!(value instanceof Number) ? null : value);
		// Narrowed with longValue, so an Integer or a Long both work; anything else yields 0.
		return number != null ? number.longValue() : 0L;
	}

	public final long readDate(DatabaseSession cell) {
		Intrinsics.checkParameterIsNotNull(cell, "cell");
		Object value = cell.query(this.getDateColumn());
		Number number = (Number)(!(value instanceof Number) ? null : value);
		// 0 stands for a missing date, so it cannot be told apart from a stored 0.
		return number != null ? number.longValue() : 0L;
	}

}
