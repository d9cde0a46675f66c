/*
 * Declares the cursor operations that can be carried over a binder: column metadata lookups, typed
 * reads of one column in the current row, position tests, and moves that report success as a
 * boolean. DatabaseCursorStub dispatches incoming transactions onto these methods, and
 * CursorBinderImpl implements them over an Android Cursor.
 */
package fennevio.apps.undelete.storage.sqlite;

import android.os.IInterface;
import android.os.RemoteException;

public interface DatabaseCursor extends IInterface {
	
	public void close();

	public byte[] getBlob(int columnIndex) throws RemoteException;
	
	public int getColumnCount() throws RemoteException;
	
	public int getColumnIndex(final String columnName);
	
	public String getColumnName(int columnIndex) throws RemoteException;

	public String[] getColumnNames() throws RemoteException;
	
	public int getCount() throws RemoteException;
	
	public double getDouble(int columnIndex) throws RemoteException;

	public int getInt(int columnIndex);
	
	public long getLong(int columnIndex);
	
	public int getPosition() throws RemoteException;
	
	public int getShort(int columnIndex) throws RemoteException;

	public String getString(int columnIndex);
	
	public boolean isAfterLast() throws RemoteException;
	
	public boolean isBeforeFirst() throws RemoteException;
	
	public boolean isClosed() throws RemoteException;
	
	public boolean isFirst() throws RemoteException;
	
	public boolean isLast() throws RemoteException;
	
	public boolean isNull(int columnIndex) throws RemoteException;
	
	/**
	 * Moves by a relative offset from the current row, forward when positive and backward when
	 * negative; the boolean reports whether the move landed on a row.
	 */
	public boolean move(int offset) throws RemoteException;
	
	public boolean moveToFirst();

	public boolean moveToLast() throws RemoteException;

	public boolean moveToNext();

	public boolean moveToPosition(int position) throws RemoteException;

	public boolean moveToPrevious() throws RemoteException;
	

}
