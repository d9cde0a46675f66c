/*
 * Exposes an Android Cursor through the DatabaseCursor binder interface, so query results can be
 * read row by row in the same process or, through DatabaseCursorStub's transaction handling, from
 * another one. Every method forwards to the same-named Cursor method with its arguments unchanged,
 * so row position, column indexing and closed state all live in the wrapped cursor.
 */
package fennevio.apps.undelete.storage.sqlite;

import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CursorBinderImpl extends DatabaseCursorStub {

	public static final KClass logger = Reflection.getOrCreateKotlinClass(CursorBinderImpl.class);
	
	/**
	 * The single wrapped cursor; all reads and moves share its position, so a moveToNext issued by
	 * one caller changes what getString returns to any other.
	 */
	private final Cursor cursor;

	public CursorBinderImpl(final Cursor cursor) {
		// A null cursor throws here at construction instead of failing later on the first
		// forwarded call.
		Intrinsics.checkParameterIsNotNull(cursor, "cursor");
		this.cursor = cursor;
	}
	
	@Override
	public void close() {
		// Closes the wrapped cursor itself, so any later call through this wrapper acts on a
		// closed Cursor.
		this.cursor.close();
	}

	@Override
	public byte[] getBlob(int columnIndex) {
		return this.cursor.getBlob(columnIndex);
	}

	@Override
	public int getColumnCount() {
		return this.cursor.getColumnCount();
	}
	
	@Override
	public int getColumnIndex(final String columnName) {
		return this.cursor.getColumnIndex(columnName);
	}

	@Override
	public String getColumnName(int columnIndex) {
		return this.cursor.getColumnName(columnIndex);
	}

	@Override
	public String[] getColumnNames() {
		return this.cursor.getColumnNames();
	}

	@Override
	public int getCount() {
		return this.cursor.getCount();
	}
	
	@Override
	public double getDouble(int columnIndex) {
		return this.cursor.getDouble(columnIndex);
	}

	@Override
	public int getInt(int columnIndex) {
		return this.cursor.getInt(columnIndex);
	}

	@Override
	public long getLong(int columnIndex) {
		return this.cursor.getLong(columnIndex);
	}

	@Override
	public int getPosition() {
		return this.cursor.getPosition();
	}

	@Override
	public int getShort(int columnIndex) {
		// Cursor.getShort returns a short, which is widened here to int; the stub then sends it as
		// a parcel int.
		return this.cursor.getShort(columnIndex);
	}

	@Override
	public String getString(int columnIndex) {
		return this.cursor.getString(columnIndex);
	}

	@Override
	public boolean isAfterLast() {
		return this.cursor.isAfterLast();
	}

	@Override
	public boolean isBeforeFirst() {
		return this.cursor.isBeforeFirst();
	}

	@Override
	public boolean isClosed() {
		return this.cursor.isClosed();
	}

	@Override
	public boolean isFirst() {
		return this.cursor.isFirst();
	}
	
	@Override
	public boolean isLast() {
		return this.cursor.isLast();
	}

	@Override
	public boolean isNull(int columnIndex) {
		return this.cursor.isNull(columnIndex);
	}

	@Override
	public boolean move(int offset) {
		return this.cursor.move(offset);
	}

	@Override
	public boolean moveToFirst() {
		return this.cursor.moveToFirst();
	}

	@Override
	public boolean moveToLast() {
		return this.cursor.moveToLast();
	}

	@Override
	public boolean moveToNext() {
		return this.cursor.moveToNext();
	}

	@Override
	public boolean moveToPosition(int position) {
		return this.cursor.moveToPosition(position);
	}

	@Override
	public boolean moveToPrevious() {
		return this.cursor.moveToPrevious();
	}	
}
