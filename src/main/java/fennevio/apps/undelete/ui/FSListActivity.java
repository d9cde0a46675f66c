/*
 * Browses a directory tree, one directory at a time, in an asynchronous list. The starting
 * directory comes from saved state or, failing that, from the intent extras; without one the
 * activity finishes. loadDirectory records the current directory, clears the adapter, updates the
 * action bar subtitle and runs the listing on a shared thread pool. Visited directories are pushed
 * onto a back stack, and both Up and Back pop it, leaving the activity only once the stack is
 * empty. The list view, loader, item manager and adapter are each created lazily on first access.
 */
package fennevio.apps.undelete.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import fennevio.apps.undelete.ui.items.FileObjectAdapter;
import fennevio.apps.undelete.ui.items.FileObjectLoader;

import java.util.Stack;

import org.lucasr.smoothie.AsyncListView;
import org.lucasr.smoothie.ItemManager;

import tiny.lib.kt.dialog.AsyncContext;

@tiny.lib.misc.annotation.ContentLayout(value = "R.layout.fs_list_activity")
public final class FSListActivity extends fennevio.apps.undelete.ui.base.AdActivity {

    public static final kotlin.reflect.KClass log4 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FSListActivity.class);
    /**
     * Supplies the extra keys, such as the directory key, for this activity's arguments.
     */
    public static final FSListIntentBuilder argKeys = FSListIntentBuilder.create();
    @Deprecated
    public static final FSListIntentBuilder legacyArgKeys;
    public static String EXTRA_DIR;
    private static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{new kotlin.jvm.internal.PropertyReference1Impl(FSListActivity.class, "listView", "getListView()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(FSListActivity.class, "directory", "getDirectory()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(FSListActivity.class, "loader", "getLoader()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(FSListActivity.class, "manager", "getManager()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(FSListActivity.class, "adapter", "getAdapter()Ljava/lang/Object;", 0)};
    private final kotlin.properties.ReadOnlyProperty<? super FSListActivity, ? extends AsyncListView> listViewDelegate;
    /**
     * Must be set before it is read: getDirectory throws while no directory has been assigned.
     */
    private final kotlin.properties.ReadWriteProperty<? super Object, String> directoryDelegate;
    /**
     * Holds previously shown directories, most recent on top.
     */
    private final Stack<String> backStack;
    private final kotlin.Lazy<FileObjectLoader> loaderDelegate;
    private final kotlin.Lazy<ItemManager> itemManagerDelegate;
    private final kotlin.Lazy<FileObjectAdapter> adapterDelegate;

    public FSListActivity() {
        listViewDelegate = tiny.lib.misc.app.FragmentLoaderKt.bindView(this, null, 1);
        directoryDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
        backStack = new Stack<String>();
        loaderDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new FileObjectLoaderFactory(this)));
        itemManagerDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new SmoothieAdapterFactory(this)));
        adapterDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) (new FSListLoaderFactory(this)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String dir = null;
        super.onCreate(savedInstanceState);
        // A fresh launch has no saved state, so the intent's extras are read under the same key
        // instead.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                savedInstanceState = intent.getExtras();
            } else {
                savedInstanceState = null;
            }
        }
        if (savedInstanceState != null) {
            dir = savedInstanceState.getString(argKeys.getExtraDir());
        }
        if (dir != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            getListView().setOnItemClickListener((AdapterView.OnItemClickListener) (new FileItemClickListener(this)));
            getListView().setAdapter((ListAdapter) getAdapter());
            getListView().setItemManager(getItemManager());
            // The first load passes false because there is no current directory yet to push, and
            // reading one would throw.
            loadDirectory(dir, false);
        } else {
            finish();
            return;
        }
    }

    // Default-argument bridge: bit 2 of the mask defaults the flag to true.
    public static void loadDirectory$default(FSListActivity activity, String dir, boolean pushCurrent, int mask) {
        if ((mask & 2) != 0) {
            pushCurrent = true;
        }
        activity.loadDirectory(dir, pushCurrent);
    }

    public final void loadDirectory(String dir, boolean pushCurrent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dir, "dir");
        if (pushCurrent) {
            // Pushing happens before setDirectory so the stack records the directory being left.
            backStack.push(getDirectory());
        }
        setDirectory(dir);
        // Clearing first keeps entries of the previous directory from mixing with the new listing.
        getAdapter().clear();
        Object actionBar = getSupportActionBar();
        if (actionBar != null) {
            ((ActionBar) actionBar).setSubtitle((CharSequence) getDirectory());
        }
        // The task receives this mutable holder, starting at 1, and shares it across its run.
        kotlin.jvm.internal.Ref.LongRef reportInterval = new kotlin.jvm.internal.Ref.LongRef();
        reportInterval.element = 1L;
        // The listing runs off the main thread, on the shared pool of AsyncContext.
        AsyncContext.instance.getThreadPools().execute((kotlin.jvm.functions.Function0) (new DirectoryListingTask(this, reportInterval)));
    }

    /**
     * Returns true when the caller should leave the activity, and false when an earlier directory
     * was reloaded instead.
     */
    public final boolean navigateBack() {
        boolean leave = true;
        // Checked first because Stack.pop throws on an empty stack.
        if (backStack.isEmpty()) {
            return leave;
        }
        String previousDir = backStack.pop();
        if (previousDir != null) {
            // Reloads with false so going back does not push the directory being left; with a
            // stack of [/a, /a/b] while in /a/b/c, one call shows /a/b and leaves [/a].
            loadDirectory(previousDir, false);
            return false;
        }
        return true;
    }

    @Override
    public boolean onNavigateUp() {
        // When there is nothing to go back to, Up closes the activity instead of moving to a
        // parent directory.
        if (navigateBack()) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Only when the back stack is exhausted does Back get its default handling.
        if (navigateBack()) {
            super.onBackPressed();
        }
    }

    public final AsyncListView getListView() {
        return listViewDelegate.getValue(this, delegatedProperties[0]);
    }

    public final void setDirectory(String directory) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(directory, "<set-?>");
        directoryDelegate.setValue(this, delegatedProperties[1], directory);
    }

    public final String getDirectory() {
        return directoryDelegate.getValue(this, delegatedProperties[1]);
    }

    public final FileObjectLoader getLoader() {
        return loaderDelegate.getValue();
    }

    public final ItemManager getItemManager() {
        return itemManagerDelegate.getValue();
    }

    public final FileObjectAdapter getAdapter() {
        return adapterDelegate.getValue();
    }

    static {
        EXTRA_DIR = "dir";
        legacyArgKeys = argKeys;
        EXTRA_DIR = "dir";
    }
}
