/*
 * Turns incoming binder transactions into calls on the DatabaseCursor methods a subclass
 * implements, and gives callers a DatabaseCursor for any binder. Each method has a fixed
 * transaction code. For each call, onTransact checks the interface token, reads any int or String
 * argument from the request parcel, calls the method, and then writes a no-exception header
 * followed by the result. asInterface hands back the object itself when the binder lives in the
 * same process, found through the descriptor attached in the constructor, and otherwise wraps the
 * binder in DatabaseCursorProxy, which must use the same codes and parcel layout.
 */
package fennevio.apps.undelete.storage.sqlite;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DatabaseCursorStub extends Binder implements DatabaseCursor {
	
	/**
	 * Interface token: it is attached in the constructor, checked by enforceInterface on every
	 * call, and returned for INTERFACE_TRANSACTION; both sides must use the same string.
	 */
	private static final String DESCRIPTOR = "fennevio.apps.undelete.storage.sqlite.IDatabaseCursor"; 
	
	/**
	 * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, so getBlob, for example, is
	 * FIRST_CALL_TRANSACTION+6; renumbering or inserting a code shifts the meaning of every later
	 * code for a peer built with the old numbering.
	 */
	static final int TRANSACTION_getColumnNames = IBinder.FIRST_CALL_TRANSACTION+0;
	static final int TRANSACTION_getColumnCount = IBinder.FIRST_CALL_TRANSACTION+1;
	static final int TRANSACTION_getColumnIndex = IBinder.FIRST_CALL_TRANSACTION+2;
	static final int TRANSACTION_getColumnName = IBinder.FIRST_CALL_TRANSACTION+3;
	static final int TRANSACTION_getCount = IBinder.FIRST_CALL_TRANSACTION+4;
	static final int TRANSACTION_getPosition = IBinder.FIRST_CALL_TRANSACTION+5;
	static final int TRANSACTION_getBlob = IBinder.FIRST_CALL_TRANSACTION+6;
	static final int TRANSACTION_getDouble = IBinder.FIRST_CALL_TRANSACTION+7;
	static final int TRANSACTION_getInt = IBinder.FIRST_CALL_TRANSACTION+8;
	static final int TRANSACTION_getLong = IBinder.FIRST_CALL_TRANSACTION+9;
	static final int TRANSACTION_getShort = IBinder.FIRST_CALL_TRANSACTION+10;
	static final int TRANSACTION_getString = IBinder.FIRST_CALL_TRANSACTION+11;
	static final int TRANSACTION_isNull = IBinder.FIRST_CALL_TRANSACTION+12;
	static final int TRANSACTION_isAfterLast = IBinder.FIRST_CALL_TRANSACTION+13;
	static final int TRANSACTION_isBeforeFirst = IBinder.FIRST_CALL_TRANSACTION+14;
	static final int TRANSACTION_isFirst = IBinder.FIRST_CALL_TRANSACTION+15;
	static final int TRANSACTION_isLast = IBinder.FIRST_CALL_TRANSACTION+16;
	static final int TRANSACTION_move = IBinder.FIRST_CALL_TRANSACTION+17;
	static final int TRANSACTION_moveToFirst = IBinder.FIRST_CALL_TRANSACTION+18;
	static final int TRANSACTION_moveToLast = IBinder.FIRST_CALL_TRANSACTION+19;
	static final int TRANSACTION_moveToNext = IBinder.FIRST_CALL_TRANSACTION+20;
	static final int TRANSACTION_moveToPosition = IBinder.FIRST_CALL_TRANSACTION+21;
	static final int TRANSACTION_moveToPrevious = IBinder.FIRST_CALL_TRANSACTION+22;
	static final int TRANSACTION_isClosed = IBinder.FIRST_CALL_TRANSACTION+23;
	static final int TRANSACTION_close = IBinder.FIRST_CALL_TRANSACTION+24;

	/**
	 * Registering this object under DESCRIPTOR is what lets queryLocalInterface find it, so
	 * same-process callers skip parceling.
	 */
	public DatabaseCursorStub() {
		this.attachInterface(this, DESCRIPTOR);
	}
	
	// Local binders are returned directly; remote ones are wrapped in a proxy.
	public static DatabaseCursor asInterface(IBinder binder) {
		// A null binder yields a null cursor rather than a proxy.
		if(binder == null)
			return null;
		
		final IInterface iface = binder.queryLocalInterface(DESCRIPTOR);
		// The instanceof test keeps some other interface registered under the same descriptor from
		// being cast to DatabaseCursor.
		if(iface != null && iface instanceof DatabaseCursor)
			return (DatabaseCursor)iface;
		
		return new DatabaseCursorProxy(binder);
	}
	
	@Override
	public IBinder asBinder() {
		return this;
	}

	/**
	 * Returns true for each handled code once the reply is complete; any code not listed here goes
	 * to Binder.onTransact, which handles the framework's own codes and returns false for unknown
	 * ones.
	 */
	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		switch(code) {
			// Answers a descriptor query without enforceInterface, because the caller sends no
			// token for it.
			case IBinder.INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			
			case TRANSACTION_getColumnNames: {
				// enforceInterface reads the token the caller wrote first and throws
				// SecurityException if it differs, so the argument reads below start right after
				// it.
				data.enforceInterface(DESCRIPTOR);
				final String[] columnNames = getColumnNames();
				// The no-exception header must come before the result, because the caller reads
				// the exception status first and then the value; writing them the other way round
				// makes both reads wrong.
				reply.writeNoException();
				reply.writeStringArray(columnNames);
				return true;
			}
			
			case TRANSACTION_getColumnCount: {
				data.enforceInterface(DESCRIPTOR);
				final int count = this.getColumnCount();
				reply.writeNoException();
				reply.writeInt(count);
				return true;
			}
			
			case TRANSACTION_getColumnIndex: {
				data.enforceInterface(DESCRIPTOR);
				// The column name is the only String argument; every other argument is a single
				// int read right after the token.
				final int index = this.getColumnIndex(data.readString());
				reply.writeNoException();
				reply.writeInt(index);
				return true;
			}
			
			case TRANSACTION_getColumnName: {
				data.enforceInterface(DESCRIPTOR);
				final String name = this.getColumnName(data.readInt());
				reply.writeNoException();
				reply.writeString(name);
				return true;
			}
			
			case TRANSACTION_getCount: {
				data.enforceInterface(DESCRIPTOR);
				final int count = this.getCount();
				reply.writeNoException();
				reply.writeInt(count);
				return true;
			}
			
			case TRANSACTION_getPosition: {
				data.enforceInterface(DESCRIPTOR);
				final int position = this.getPosition();
				reply.writeNoException();
				reply.writeInt(position);
				return true;
			}
			
			case TRANSACTION_getBlob: {
				data.enforceInterface(DESCRIPTOR);
				final byte[] blob = this.getBlob(data.readInt());
				reply.writeNoException();
				// A null result from getBlob is written as length -1 and read back as null.
				reply.writeByteArray(blob);
				return true;
			}
			
			case TRANSACTION_getDouble: {
				data.enforceInterface(DESCRIPTOR);
				final double dbl = this.getDouble(data.readInt());
				reply.writeNoException();
				reply.writeDouble(dbl);
				return true;
			}
			
			case TRANSACTION_getInt: {
				data.enforceInterface(DESCRIPTOR);
				final int i = this.getInt(data.readInt());
				reply.writeNoException();
				reply.writeInt(i);
				return true;
			}
			
			case TRANSACTION_getLong: {
				data.enforceInterface(DESCRIPTOR);
				final long value = this.getLong(data.readInt());
				reply.writeNoException();
				reply.writeLong(value);
				return true;
			}
			
			case TRANSACTION_getShort: {
				data.enforceInterface(DESCRIPTOR);
				final int i = this.getShort(data.readInt());
				reply.writeNoException();
				// getShort already returns int here, so it travels as a plain int.
				reply.writeInt(i);
				return true;
			}
			
			case TRANSACTION_getString: {
				data.enforceInterface(DESCRIPTOR);
				final String value = this.getString(data.readInt());
				reply.writeNoException();
				reply.writeString(value);
				return true;
			}
			
			case TRANSACTION_isNull: {
				data.enforceInterface(DESCRIPTOR);
				final boolean isNull = this.isNull(data.readInt());
				reply.writeNoException();
				// Booleans travel as int 1 for true and 0 for false, the same encoding each
				// boolean case below uses.
				reply.writeInt(isNull ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_isAfterLast: {
				data.enforceInterface(DESCRIPTOR);
				final boolean isAfterLast = this.isAfterLast();
				reply.writeNoException();
				reply.writeInt(isAfterLast ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_isBeforeFirst: {
				data.enforceInterface(DESCRIPTOR);
				final boolean isBeforeFirst = this.isBeforeFirst();
				reply.writeNoException();
				reply.writeInt(isBeforeFirst ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_isFirst: {
				data.enforceInterface(DESCRIPTOR);
				final boolean isFirst = this.isFirst();
				reply.writeNoException();
				reply.writeInt(isFirst ? 1 : 0);
				return true;

			}
			
			case TRANSACTION_isLast: {
				data.enforceInterface(DESCRIPTOR);
				final boolean isLast = this.isLast();
				reply.writeNoException();
				reply.writeInt(isLast ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_move: {
				data.enforceInterface(DESCRIPTOR);
				final boolean moved = this.move(data.readInt());
				reply.writeNoException();
				reply.writeInt(moved ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_moveToFirst: {
				data.enforceInterface(DESCRIPTOR);
				final boolean moved = this.moveToFirst();
				reply.writeNoException();
				reply.writeInt(moved ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_moveToLast: {
				data.enforceInterface(DESCRIPTOR);
				final boolean moved = this.moveToLast();
				reply.writeNoException();
				reply.writeInt(moved ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_moveToNext: {
				data.enforceInterface(DESCRIPTOR);
				final boolean moved = this.moveToNext();
				reply.writeNoException();
				reply.writeInt(moved ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_moveToPosition: {
				data.enforceInterface(DESCRIPTOR);
				final boolean moved = this.moveToPosition(data.readInt());
				reply.writeNoException();
				reply.writeInt(moved ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_moveToPrevious: {
				data.enforceInterface(DESCRIPTOR);
				final boolean moved = this.moveToPrevious();
				reply.writeNoException();
				reply.writeInt(moved ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_isClosed: {
				data.enforceInterface(DESCRIPTOR);
				final boolean isClosed = this.isClosed();
				reply.writeNoException();
				reply.writeInt(isClosed ? 1 : 0);
				return true;
			}
			
			case TRANSACTION_close: {
				data.enforceInterface(DESCRIPTOR);
				// close returns nothing, so the reply holds only the no-exception header.
				this.close();
				reply.writeNoException();
				return true;
			}
		}
		
		return super.onTransact(code, data, reply, flags);
	}
}
