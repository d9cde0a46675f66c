/*
 * Makes each DatabaseCursor method one Binder transaction on the remote stub. call sends the token
 * and the optional argument, then checks the reply's exception header. callInt, callString and the
 * typed getters then read a single result and recycle the reply. Transaction codes come from
 * DatabaseCursorStub through the static import, so both sides number their calls alike.
 */
package fennevio.apps.undelete.storage.sqlite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import static fennevio.apps.undelete.storage.sqlite.DatabaseCursorStub.*;

/**
 * Client side of a remote DatabaseCursor. Each call writes the token and at most one int or
 * String argument, in the order DatabaseCursorStub reads them. A failed call is rethrown
 * unchecked, also from the methods that do not declare RemoteException.
 */
final class DatabaseCursorProxy implements DatabaseCursor {
	// Must equal DatabaseCursorStub's descriptor.
	private static final String DESCRIPTOR = "fennevio.apps.undelete.storage.sqlite.IDatabaseCursor";
	/**
	 * Binder of the stub in the service. asBinder hands it back so the cursor can be passed on
	 * again.
	 */
	private final IBinder remote;

	DatabaseCursorProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	/**
	 * Returns the reply after its exception header; the caller reads the result and recycles it.
	 */
	private Parcel call(int code, Object arg) {
		// Both parcels come from Parcel's pool and must be recycled exactly once. data is always
		// recycled in finally; reply is recycled by the caller on success, or below on failure.
		final Parcel data = Parcel.obtain();
		final Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			// arg is null for no argument, a String, or an Integer autoboxed from a column index,
			// offset or position. Any other type fails the Integer cast.
			if (arg instanceof String)
				data.writeString((String) arg);
			else if (arg != null)
				data.writeInt((Integer) arg);
			remote.transact(code, data, reply, 0);
			reply.readException();
			// Ownership of the reply passes to the caller, positioned at the result.
			return reply;
		} catch (RemoteException e) {
			// The caller never sees this reply, so it is recycled here before rethrowing.
			reply.recycle();
			throw DatabaseCursorProxy.<RuntimeException>sneakyThrow(e);
		} finally {
			data.recycle();
		}
	}

	private int callInt(int code, Object arg) {
		final Parcel reply = call(code, arg);
		final int result = reply.readInt();
		reply.recycle();
		return result;
	}

	private boolean callBoolean(int code, Object arg) {
		// Booleans arrive as ints; any nonzero value reads as true.
		return callInt(code, arg) != 0;
	}

	private String callString(int code, Object arg) {
		final Parcel reply = call(code, arg);
		final String result = reply.readString();
		reply.recycle();
		return result;
	}

	@Override
	public void close() {
		// close returns nothing, so the reply is recycled without reading past its header.
		call(TRANSACTION_close, null).recycle();
	}

	@Override
	public byte[] getBlob(int columnIndex) {
		final Parcel reply = call(TRANSACTION_getBlob, columnIndex);
		// createByteArray returns null if a null array was written on the other side.
		final byte[] result = reply.createByteArray();
		reply.recycle();
		return result;
	}

	@Override
	public int getColumnCount() {
		return callInt(TRANSACTION_getColumnCount, null);
	}

	@Override
	public int getColumnIndex(String columnName) {
		return callInt(TRANSACTION_getColumnIndex, columnName);
	}

	@Override
	public String getColumnName(int columnIndex) {
		return callString(TRANSACTION_getColumnName, columnIndex);
	}

	@Override
	public String[] getColumnNames() {
		final Parcel reply = call(TRANSACTION_getColumnNames, null);
		final String[] result = reply.createStringArray();
		reply.recycle();
		return result;
	}

	@Override
	public int getCount() {
		return callInt(TRANSACTION_getCount, null);
	}

	@Override
	public double getDouble(int columnIndex) {
		final Parcel reply = call(TRANSACTION_getDouble, columnIndex);
		final double result = reply.readDouble();
		reply.recycle();
		return result;
	}

	@Override
	public int getInt(int columnIndex) {
		return callInt(TRANSACTION_getInt, columnIndex);
	}

	@Override
	public long getLong(int columnIndex) {
		final Parcel reply = call(TRANSACTION_getLong, columnIndex);
		final long result = reply.readLong();
		reply.recycle();
		return result;
	}

	@Override
	public int getPosition() {
		return callInt(TRANSACTION_getPosition, null);
	}

	@Override
	public int getShort(int columnIndex) {
		// Although the method is named getShort, the value travels and returns as an int.
		return callInt(TRANSACTION_getShort, columnIndex);
	}

	@Override
	public String getString(int columnIndex) {
		return callString(TRANSACTION_getString, columnIndex);
	}

	@Override
	public boolean isAfterLast() {
		return callBoolean(TRANSACTION_isAfterLast, null);
	}

	@Override
	public boolean isBeforeFirst() {
		return callBoolean(TRANSACTION_isBeforeFirst, null);
	}

	@Override
	public boolean isClosed() {
		return callBoolean(TRANSACTION_isClosed, null);
	}

	@Override
	public boolean isFirst() {
		return callBoolean(TRANSACTION_isFirst, null);
	}

	@Override
	public boolean isLast() {
		return callBoolean(TRANSACTION_isLast, null);
	}

	@Override
	public boolean isNull(int columnIndex) {
		return callBoolean(TRANSACTION_isNull, columnIndex);
	}

	@Override
	public boolean move(int offset) {
		return callBoolean(TRANSACTION_move, offset);
	}

	@Override
	public boolean moveToFirst() {
		return callBoolean(TRANSACTION_moveToFirst, null);
	}

	@Override
	public boolean moveToLast() {
		return callBoolean(TRANSACTION_moveToLast, null);
	}

	@Override
	public boolean moveToNext() {
		return callBoolean(TRANSACTION_moveToNext, null);
	}

	@Override
	public boolean moveToPosition(int position) {
		return callBoolean(TRANSACTION_moveToPosition, position);
	}

	@Override
	public boolean moveToPrevious() {
		return callBoolean(TRANSACTION_moveToPrevious, null);
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked and erased, so the original exception object is thrown as it is.
		// Callers write throw sneakyThrow(e) so the compiler sees the method end, though no value
		// is ever returned.
		throw (T) thrown;
	}
}
