/*
 * Runs Dropbox metadata, folder-listing and upload requests one message at a time through a
 * handler from HandlerProvider, and reports each outcome to the request's listener as a result or
 * a negative error code. handleMessage dispatches on msg.what (0 upload, 1 metadata, 2 listing)
 * and first makes sure the session is authorized. If it is not, ensureAuthenticated starts
 * AuthActivity and blocks until that activity signals authSignal under the shared lock. Access
 * tokens live in the dropbox_account_prefs preferences: they are read at construction, written by
 * saveTokens and wiped on a 401 answer.
 */
package tiny.lib.sync;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import tiny.lib.misc.ExFactory;
import tiny.lib.misc.embedded.HandlerProvider;
import tiny.lib.misc.embedded.InvalidateListener;

public class DropboxSyncManager implements Handler.Callback {
	/**
	 * Error codes handed to listeners are all negative; each HTTP-named code is posted for the
	 * status of the same name.
	 */
	public static final int ERROR_CODE_NO_AUTH = -1;
	public static final int ERROR_CODE_NOT_A_DIRECTORY = -2;
	public static final int ERROR_CODE_304_NOT_MODIFIED = -3;
	public static final int ERROR_CODE_400_BAD_REQUEST = -4;
	public static final int ERROR_CODE_401_UNAUTHORIZED = -5;
	public static final int ERROR_CODE_403_FORBIDDEN = -6;
	public static final int ERROR_CODE_404_NOT_FOUND = -7;
	public static final int ERROR_CODE_406_NOT_ACCEPTABLE = -8;
	public static final int ERROR_CODE_507_INSUFFICIENT_STORAGE = -9;
	public static final int ERROR_CODE_UNKNOWN_SERVER_EXCEPTION = -10;
	public static final int ERROR_CODE_IO_EXCEPTION = -11;
	public static final int ERROR_CODE_PARSE_EXCEPTION = -12;
	public static final int ERROR_CODE_UNKNOWN_EXCEPTION = -13;
	
	private final Handler handler;
	
	com.dropbox.client2.a_2<com.dropbox.client2.android.a_2> dropboxApi;
	private static final com.dropbox.client2.c.n accessType = com.dropbox.client2.c.n.APP_FOLDER;
	
	/**
	 * Read by the constructor, so setAppKeys must run before the first getInstance call.
	 */
	private static String appKey;
	private static String appSecret;
	
	/**
	 * Shared with AuthActivity, which signals authSignal while holding this lock.
	 */
	final ReentrantLock lock = new ReentrantLock();
	final Condition authSignal = lock.newCondition();

	private DropboxSyncManager() { 
		handler = HandlerProvider.create("Dropbox", this);
		com.dropbox.client2.c.l appKeys = new com.dropbox.client2.c.l(appKey, appSecret);
		Context context = ExFactory.getContext();
		SharedPreferences prefs = context.getSharedPreferences("dropbox_account_prefs", Context.MODE_PRIVATE);
		String key = prefs.getString("ACCESS_KEY", null);
		String secret = prefs.getString("ACCESS_SECRET", null);
		
		com.dropbox.client2.c.k access = null;
		// A stored session is restored only when both values are present; otherwise the session is
		// built from the app keys alone.
		if (key != null && secret != null) {
			access = new com.dropbox.client2.c.k(key, secret);
		}
		
		com.dropbox.client2.android.a_2 session = null;
		if (access != null) {
			session = new com.dropbox.client2.android.a_2(appKeys, accessType, access);
		} else {
			session = new com.dropbox.client2.android.a_2(appKeys, accessType);
		}

		dropboxApi = new com.dropbox.client2.a_2<com.dropbox.client2.android.a_2>(session);
		
		// Thrown inside the holder's static initializer, this surfaces from getInstance as an
		// ExceptionInInitializerError.
		if ("0".equals(context.getString(R.string.tiny_sync_dropbox_scheme_id))) {
			throw new IllegalArgumentException("You must set \"tiny_sync_dropbox_scheme_id\" resource to use dropbox");
		}	}
	
	/**
	 * The JVM builds the single instance on the first getInstance call and guards that first use
	 * against races.
	 */
	private static class DropboxSyncHolder {
		static final DropboxSyncManager instance = new DropboxSyncManager();
	}
	
	public static DropboxSyncManager getInstance() {
		return DropboxSyncHolder.instance;
	}
	
	/**
	 * Once the instance exists, later calls no longer affect it.
	 */
	public static void setAppKeys(String appKey, String appSecret) {
		DropboxSyncManager.appKey = appKey;
		DropboxSyncManager.appSecret = appSecret;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1: { // metadata
			// postDone here makes TransferRequest report onStarted for the path before the remote
			// call is made.
			TransferRequest req = (TransferRequest) msg.obj;
			if (!ensureAuthenticated()) {
				req.postError(ERROR_CODE_NO_AUTH);
				break;
			}
			
			req.postDone();
			
			try {
				com.dropbox.client2.e mdata = dropboxApi.a(
						req.path + "", null);
				
				req.postMetadata(mdata); 
			} catch (com.dropbox.client2.a.j e) {
				req.postError(ERROR_CODE_NO_AUTH);
			} catch (com.dropbox.client2.a.h e) {
				// Compares e.b against HTTP status constants; any other value becomes
				// ERROR_CODE_UNKNOWN_SERVER_EXCEPTION.
				switch (e.b) {
				case HttpURLConnection.HTTP_NOT_MODIFIED:
					req.postError(ERROR_CODE_304_NOT_MODIFIED);
					break;
				
				case HttpURLConnection.HTTP_BAD_REQUEST:
					req.postError(ERROR_CODE_400_BAD_REQUEST);
					break;
					
				// Calls c() on the session, wipes the stored tokens and re-queues the request
				// once. On the first 401, retries goes from 0 to 1; a second 401 posts
				// ERROR_CODE_401_UNAUTHORIZED. The re-queued message goes through
				// ensureAuthenticated again.
				case HttpURLConnection.HTTP_UNAUTHORIZED:
					dropboxApi.a().c();
					clearTokens();
					if (req.retries <= 0) {
						req.retries++;
						handler.obtainMessage(1, req).sendToTarget();
					} else {
						req.postError(ERROR_CODE_401_UNAUTHORIZED);
					}
					break;
					
				case HttpURLConnection.HTTP_FORBIDDEN:
					req.postError(ERROR_CODE_403_FORBIDDEN);
					break;
					
				case HttpURLConnection.HTTP_NOT_FOUND:
					req.postError(ERROR_CODE_404_NOT_FOUND);
					break;
					
				case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
					req.postError(ERROR_CODE_406_NOT_ACCEPTABLE);
					break;
					
				case 507: // 507 INSUFFICIENT_STORAGE
					req.postError(ERROR_CODE_507_INSUFFICIENT_STORAGE);
					break;
				
				default:
					req.postError(ERROR_CODE_UNKNOWN_SERVER_EXCEPTION);
				}
			} catch (com.dropbox.client2.a.b_2 e) {
				req.postError(-14);
			} catch (com.dropbox.client2.a.c_2 e) {
				req.postError(ERROR_CODE_IO_EXCEPTION);
			} catch (com.dropbox.client2.a.d_2 e) {
				req.postError(ERROR_CODE_PARSE_EXCEPTION);
			} catch (com.dropbox.client2.a.a_2 e) {
				req.postError(ERROR_CODE_UNKNOWN_EXCEPTION);
			}
		} break;
			
		case 2: { // folder listing
			ListRequest req = (ListRequest) msg.obj;
			if (!ensureAuthenticated()) {
				req.postError(ERROR_CODE_NO_AUTH);
				break;
			}

			req.postDone();
			
			try {
				com.dropbox.client2.f mdata = dropboxApi.a(
						"", 1000, null, true, null);
				
				// Posts ERROR_CODE_NOT_A_DIRECTORY when mdata.d is false; otherwise mdata.o goes
				// to postList.
				if (!mdata.d) {
					req.postError(ERROR_CODE_NOT_A_DIRECTORY);
					break;
				}
				
				req.postList(mdata.o);
			} catch (com.dropbox.client2.a.j e) {
				req.postError(ERROR_CODE_NO_AUTH);
			} catch (com.dropbox.client2.a.h e) {
				switch (e.b) {
				case HttpURLConnection.HTTP_NOT_MODIFIED:
					req.postError(ERROR_CODE_304_NOT_MODIFIED);
					break;
					
				// Follows the same one-retry rule, re-queued as what 2.
				case HttpURLConnection.HTTP_UNAUTHORIZED:
					dropboxApi.a().c();
					clearTokens();
					if (req.retries <= 0) {
						req.retries++;
						handler.obtainMessage(2, req).sendToTarget();
					} else {
						req.postError(ERROR_CODE_401_UNAUTHORIZED);
					}
					break;
					
				case HttpURLConnection.HTTP_FORBIDDEN:
					req.postError(ERROR_CODE_403_FORBIDDEN);
					break;
					
				case HttpURLConnection.HTTP_NOT_FOUND:
					req.postError(ERROR_CODE_404_NOT_FOUND);
					break;
					
				case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
					req.postError(ERROR_CODE_406_NOT_ACCEPTABLE);
					break;
					
				case 507: // 507 INSUFFICIENT_STORAGE
					req.postError(ERROR_CODE_507_INSUFFICIENT_STORAGE);
					break;
				
				default:
					req.postError(ERROR_CODE_UNKNOWN_SERVER_EXCEPTION);
				}
			} catch (com.dropbox.client2.a.c_2 e) {
				req.postError(ERROR_CODE_IO_EXCEPTION);
			} catch (com.dropbox.client2.a.d_2 e) {
				req.postError(ERROR_CODE_PARSE_EXCEPTION);
			} catch (com.dropbox.client2.a.a_2 e) {
				req.postError(ERROR_CODE_UNKNOWN_EXCEPTION);
			}
		} break;
			
		case 0: // upload
			// Posts postStarted first, then passes req.name, req.stream, req.length and
			// req.callback to the upload call.
			UploadRequest req = (UploadRequest) msg.obj;
			if (!ensureAuthenticated()) {
				req.postError(ERROR_CODE_NO_AUTH);
				break;
			}
			req.postStarted();
			String fullName = req.name + "";
			try {
				final com.dropbox.client2.i mdata = dropboxApi.a(
						fullName, req.stream, req.length, req.callback);
				
				// postDone follows only a non-null result whose a() call returns normally; a null
				// result posts nothing.
				if (mdata != null) {
					mdata.a();
							
					req.postDone();
				}
			} catch (com.dropbox.client2.a.j e) {
				req.postError(ERROR_CODE_NO_AUTH);
			} catch (com.dropbox.client2.a.h e) {
				switch (e.b) {
				case HttpURLConnection.HTTP_NOT_MODIFIED:
					req.postError(ERROR_CODE_304_NOT_MODIFIED);
					break;
					
				case HttpURLConnection.HTTP_BAD_REQUEST:
					req.postError(ERROR_CODE_400_BAD_REQUEST);
					break;

				// Follows the same one-retry rule, re-queued as what 0 with the same request.
				case HttpURLConnection.HTTP_UNAUTHORIZED:
					dropboxApi.a().c();
					clearTokens();
					if (req.retries <= 0) {
						req.retries++;
						handler.obtainMessage(0, req).sendToTarget();
					} else {
						req.postError(ERROR_CODE_401_UNAUTHORIZED);
					}
					break;
					
				case HttpURLConnection.HTTP_FORBIDDEN:
					req.postError(ERROR_CODE_403_FORBIDDEN);
					break;
					
				case HttpURLConnection.HTTP_NOT_FOUND:
					req.postError(ERROR_CODE_404_NOT_FOUND);
					break;
					
				case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
					req.postError(ERROR_CODE_406_NOT_ACCEPTABLE);
					break;
					
				case 507: // 507 INSUFFICIENT_STORAGE
					req.postError(ERROR_CODE_507_INSUFFICIENT_STORAGE);
					break;
					
				default:
					req.postError(ERROR_CODE_UNKNOWN_SERVER_EXCEPTION);
				}
			} catch (com.dropbox.client2.a.b_2 e) {
				req.postError(-14);
			} catch (com.dropbox.client2.a.c_2 e) {
				req.postError(ERROR_CODE_IO_EXCEPTION);
			} catch (com.dropbox.client2.a.d_2 e) {
				req.postError(ERROR_CODE_PARSE_EXCEPTION);
			} catch (com.dropbox.client2.a.a_2 e) {
				req.postError(ERROR_CODE_UNKNOWN_EXCEPTION);
			}
			break;
		}
		// Returning true for every message tells Handler it needs no further handling.
		return true;
	}

	/**
	 * Returns at once when dropboxApi.a().h() is true. Otherwise it starts AuthActivity, with
	 * FLAG_ACTIVITY_NEW_TASK so a non-activity context can launch it. It then blocks the calling
	 * thread until the activity signals, and checks again.
	 */
	private boolean ensureAuthenticated() {
		if (dropboxApi.a().h()) {
			return true;
		} else {
			Context context = ExFactory.getContext();
			context.startActivity(
					new Intent(context, AuthActivity.class)
					.putExtra(AuthActivity.KEY_REQUEST_CODE,
							AuthActivity.REQUEST_DROPBOX_CORE_AUTH)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			try {
				lock.lock();
				// await releases the lock while blocked, so AuthActivity can take it to signal.
				authSignal.await();
				lock.unlock();
			} catch (InterruptedException e) {
				
			}
			
			// Re-checked because waking up does not mean sign-in succeeded.
			return dropboxApi.a().h();
		}
	}

	/**
	 * Queues the upload as what 0; the work and all listener callbacks happen later on the
	 * handler.
	 */
	public void uploadFile(InputStream stream,
			long length, String fullName,
			TransferListener listener,
			com.dropbox.client2.j callback) {
		final Message msg = handler.obtainMessage(0,
				new UploadRequest(this,
						stream, length, fullName,
						listener, callback));
		msg.sendToTarget();
	}
	
	/**
	 * The constructor reads these keys back the next time the instance is created.
	 */
	static void saveTokens(String accessKey, String accessSecret) {
		Context context = ExFactory.getContext();
		SharedPreferences prefs = context.getSharedPreferences("dropbox_account_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("ACCESS_KEY", accessKey);
        edit.putString("ACCESS_SECRET", accessSecret);
        edit.commit();
	}
	
	/**
	 * Clears every entry in the preferences file, not only the two token keys.
	 */
	private static void clearTokens() {
		Context context = ExFactory.getContext();
		SharedPreferences prefs = context.getSharedPreferences("dropbox_account_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.clear();
        edit.commit();
	}
}
