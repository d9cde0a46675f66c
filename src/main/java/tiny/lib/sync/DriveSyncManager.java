package tiny.lib.sync;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.LocalDrive;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import tiny.lib.misc.ExFactory;
import tiny.lib.misc.embedded.HandlerProvider;

/**
 * Google Drive client singleton (DriveService is the instance's class). Requests run one at a time
 * on its own thread and their results are posted to the UI thread. The account is picked once
 * through AuthActivity and kept in the prefs.
 */
public class DriveSyncManager implements DriveSync {
	/**
	 * The negative codes go on after DropboxSyncManager's; ERROR_CODE_UPDATE_FAILURE is in DriveSync.
	 */
	public static final int ERROR_CODE_NO_ACCOUNT = -15;
	public static final int ERROR_CODE_UPLOAD_FAILURE = -16;

	final ReentrantLock lock = new ReentrantLock();
	final Condition authSignal = lock.newCondition();

	private final Handler handler = HandlerProvider.create("Drive", null);
	private final GoogleAccountCredential credential;
	private final LocalDrive drive;

	DriveSyncManager() {
		Context context = ExFactory.getContext();
		credential = GoogleAccountCredential.usingOAuth2(context, Collections.singleton(DriveScopes.DRIVE));
		String accountName = prefs().getString("ACCOUNT_NAME", null);
		if (accountName != null) {
			credential.setSelectedAccountName(accountName);
		}
		drive = new LocalDrive(context);
	}

	public static DriveSyncManager getInstance() {
		return SyncHolder.instance;
	}

	private static SharedPreferences prefs() {
		return ExFactory.getContext().getSharedPreferences("drive_account_prefs", Context.MODE_PRIVATE);
	}

	public void setAccountName(String accountName) {
		credential.setSelectedAccountName(accountName);
		prefs().edit().putString("ACCOUNT_NAME", accountName).commit();
	}

	/**
	 * Lists the folder parentId (null for the top folder).
	 */
	public void listFiles(final String parentId, FileListListener listener) {
		final DriveFolderCallbacks req = new DriveFolderCallbacks(this, listener);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!ensureAccount()) {
					req.postError(ERROR_CODE_NO_ACCOUNT);
					return;
				}
				req.postDone();
				req.postFiles(drive.list(parentId));
			}
		});
	}

	/**
	 * Creates the folder name in the folder parentId (null for the top folder).
	 */
	public void createFolder(String name, String parentId, FolderCreateListener listener) {
		upload(new DriveUploadCallbacks(this, null, name, LocalDrive.FOLDER_MIME_TYPE, listener), parentId, null, ERROR_CODE_UPLOAD_FAILURE);
	}

	@Override
	public void insertFile(InputStream stream, String title, String folderId, InsertFileCallback callback) {
		upload(new DriveUploadCallbacks(this, stream, title, null, callback), folderId, null, ERROR_CODE_UPLOAD_FAILURE);
	}

	@Override
	public void updateFile(InputStream stream, String fileId, String mimeType, UpdateFileCallback callback) {
		upload(new DriveUploadCallbacks(this, stream, fileId, mimeType, callback), null, fileId, ERROR_CODE_UPDATE_FAILURE);
	}

	/**
	 * Stores req's stream (a folder when it is null) as req.title in parentId, or over fileId when
	 * that is set.
	 */
	private void upload(final DriveUploadCallbacks req, final String parentId, final String fileId, final int errorCode) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!ensureAccount()) {
					req.postError(ERROR_CODE_NO_ACCOUNT);
					return;
				}
				req.postDone();
				try {
					req.postFile(fileId != null ? drive.update(fileId, req.stream) : drive.insert(req.title, parentId, req.stream));
				} catch (IOException e) {
					req.postError(errorCode);
				}
			}
		});
	}

	/**
	 * Without an account, starts the picker in AuthActivity and blocks this thread until it signals.
	 */
	private boolean ensureAccount() {
		if (credential.getSelectedAccountName() == null) {
			Context context = ExFactory.getContext();
			lock.lock();
			try {
				context.startActivity(new Intent(context, AuthActivity.class)
						.putExtra(AuthActivity.KEY_REQUEST_CODE, AuthActivity.REQUEST_GDRIVE_ACCOUNT_PICKER)
						.putExtra(AuthActivity.KEY_INTENT, credential.newChooseAccountIntent())
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				authSignal.await();
			} catch (InterruptedException e) {
			} finally {
				lock.unlock();
			}
		}
		return credential.getSelectedAccountName() != null;
	}
}
