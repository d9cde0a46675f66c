/*
 * Base activity that gives each instance an integer id, which survives recreation through the
 * saved-state bundle, and reports lifecycle steps to ActivityTracker, ActivityUpdater and
 * ActivityBinder. onCreate settles the id before any of those calls, so all of them see it. Every
 * setContentView overload injects views right after the content is attached. The activity keeps
 * its own paused and destroyed flags and sets each one before the matching framework callback
 * runs.
 */
package tiny.lib.misc.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import tiny.lib.misc.annotation.Inject;
import tiny.lib.misc.annotation.InjectType;
import tiny.lib.misc.app.binding.ActivityBinder;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener,ActivityInstanceProvider {


	@Inject(value=InjectType.ContentView)
	protected View contentView;
	/**
	 * -1 means no id has been assigned yet; onCreate replaces it with a restored id or a newly
	 * allocated one.
	 */
	protected int instanceId = -1;
	private boolean paused = true;
	private boolean destroyed;

	public <T extends View> T findView(int viewId) {
		return (T) super.findViewById(viewId);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The key read here is the one written in onSaveInstanceState. On recreation the bundle
		// holds the earlier id, say 5, and that id is reused.
		if(savedInstanceState!=null) {
			instanceId = savedInstanceState.getInt("__exInstId__",-1);
		}
		// On first launch the bundle is null, so the id is still -1 and nextInstanceId supplies a
		// fresh one.
		if(instanceId<0) {
			instanceId = ActivityBinder.nextInstanceId();
		}
		ActivityTracker.onCreate(this);
		super.onCreate(savedInstanceState);
		ActivityUpdater.update(this);
		// onSetup runs after the superclass has created the activity and after the updater has
		// run, but before the binder is told that creation finished.
		onSetup(savedInstanceState);
		ActivityBinder.onActivityCreated(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt("__exInstId__",instanceId);
	}

	@Override
	public int getActivityInstanceId() {
		return instanceId;
	}

	@Override
	protected void onDestroy() {
		// The flag is set before super.onDestroy, so isDestroyed already reports true during the
		// superclass teardown.
		destroyed = true;
		super.onDestroy();
	}


	@Override
	public boolean isDestroyed() {
		return destroyed;
	}

	@Override
	public void finish() {
		// The tracker is notified before the superclass starts finishing.
		ActivityTracker.onFinish(this);
		super.finish();
	}

	protected void onSetup(Bundle savedInstanceState) {
		
	}

	@Override
	public void setContentView(int layoutId) {
		super.setContentView(layoutId);
        // Injection must follow the superclass call because the views exist only once the content
        // is attached.
        ActivityBinder.injectViews(this,null,BaseActivity.class);
	}

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ActivityBinder.injectViews(this,null,BaseActivity.class);
    }

    @Override
    public void setContentView(View view,ViewGroup.LayoutParams params) {
        super.setContentView(view,params);
        ActivityBinder.injectViews(this,null,BaseActivity.class);
    }

	@Override
	public void onClick(View view) {
	}

	@Override
	protected void onPause() {
		paused = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The flag is cleared before super.onResume, and the updater runs after it on every
		// resume.
		paused = false;
		super.onResume();
		ActivityUpdater.update(this);
	}
}
