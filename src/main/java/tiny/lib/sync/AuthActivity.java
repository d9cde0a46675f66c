/*
 * Hosts interactive sign-in for the Dropbox and Drive sync managers, then wakes the thread waiting
 * on that manager's authSignal. onCreate picks the flow from the request code extra. The Dropbox
 * core code hands this activity to the Dropbox session object, and the Drive codes launch the
 * intent passed in the extra for a result. The Dropbox path ends in onResume and the Drive paths
 * end in onActivityResult; each one signals under the manager's lock and then finishes.
 */
package tiny.lib.sync;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import tiny.lib.misc.embedded.StringUtils;

public class AuthActivity extends Activity {

	public static final String KEY_REQUEST_CODE = "request_code";
	public static final String KEY_INTENT = "intent";

	public static final int REQUEST_DROPBOX_AUTH = 0;
	public static final int REQUEST_GDRIVE_ACCOUNT_PICKER = 1;
	public static final int REQUEST_GDRIVE_AUTH = 2;
	public static final int REQUEST_DROPBOX_CORE_AUTH = 3;

	private boolean coreAuthStarted = false;
	private boolean resumed = false;
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		// Defaults to -1 when the extra is absent, and no case matches that value.
		int request = getIntent().getIntExtra(KEY_REQUEST_CODE, -1);

		switch (request) {
		case REQUEST_DROPBOX_CORE_AUTH:
			coreAuthStarted = true;
			DropboxSyncManager.getInstance().dropboxApi.a()
					.a(this);
			break;

		case REQUEST_GDRIVE_ACCOUNT_PICKER:
		case REQUEST_GDRIVE_AUTH:
			Intent intent = getIntent().getParcelableExtra(KEY_INTENT);
			startActivityForResult(intent, request);
			break;
		}
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		// The first onResume comes straight after onCreate and only sets the flag; the next one
		// means the user has returned to this activity.
		if (resumed) {
			if (coreAuthStarted) {
				DropboxSyncManager manager = DropboxSyncManager.getInstance(); 
				com.dropbox.client2.android.a_2 session = manager.dropboxApi.a();
		        if (session.a()) {
		            try {
		                session.b();
		                com.dropbox.client2.c.p p = session.e();
		            	DropboxSyncManager.saveTokens(p.a, p.b);
		            } catch (IllegalStateException e) {		                
		            }
		        }
		    	// Signal may only be called while holding the lock; it releases the thread blocked
		    	// in DropboxSyncManager.ensureAuthenticated.
		    	manager.lock.lock();
		    	manager.authSignal.signal();
		    	manager.lock.unlock();
		    	finish();
			}
		} else {
			resumed = true;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		DriveSyncManager manager;
		switch (requestCode) {
		case REQUEST_GDRIVE_ACCOUNT_PICKER:
			manager = DriveSyncManager.getInstance();
			// The account name is stored only on RESULT_OK with a non-empty name, but the waiter
			// is woken either way.
			if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
				String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
				if (StringUtils.isNotEmpty(accountName)) {
					manager.setAccountName(accountName);
				}
			}
			break;
		case REQUEST_GDRIVE_AUTH:
			manager = DriveSyncManager.getInstance();
			break;
		// Other request codes return without signalling or finishing.
		default:
			return;
		}

    	manager.lock.lock();
    	manager.authSignal.signal();
    	manager.lock.unlock();
    	finish();
	}

	
}
