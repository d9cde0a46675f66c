/*
 * Shows the recovered files for one category and volume, and manages selection through a
 * contextual action mode. onViewCreated reads the category and volume from the fragment arguments,
 * falling back to the bundle passed in, then wires the lazily built adapter and item manager into
 * the AsyncListView. The first click starts the action mode and switches the list to multiple
 * choice. Later clicks update the title, or end the mode once nothing is checked. restoreAll,
 * deleteAll and shareSelected each queue a CheckedItemsCollector through withSelectedFiles.
 * Sort-changed events are received only while the view exists.
 */
package fennevio.apps.undelete.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.TypeCastException;
import kotlin.Unit;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.StorageVolume;
import fennevio.apps.undelete.ui.PreviewActivity;
import fennevio.apps.undelete.ui.ScanActivity;
import fennevio.apps.undelete.ui.base.PurchaseDialogs;
import fennevio.apps.undelete.ui.base.UnlockDialogHost;
import fennevio.apps.undelete.ui.items.FileObjectAdapter;
import fennevio.apps.undelete.ui.items.FileObjectLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.lucasr.smoothie.AsyncListView;
import org.lucasr.smoothie.ItemManager;

import tiny.lib.kt.async.AsyncKt;
import tiny.lib.kt.dialog.ButtonDialogBuilder;
import tiny.lib.log.AdLogger;
import tiny.lib.misc.annotations.ContentLayout;
import tiny.lib.misc.app.ExKtListFragment;
import tiny.lib.misc.embedded.EventListener;
import tiny.lib.misc.embedded.EventSender;

@ContentLayout(value = "R.layout.file_list_fragment")
public final class FileListFragment extends ExKtListFragment implements fennevio.apps.undelete.ui.base.UnlockDialogHost, EventListener {
    public static final int CHOICE_MODE_NONE = 0;
    public static final kotlin.reflect.KClass logClass;
    public static final FileListKeys keys;
    @Deprecated
    public static final FileListKeys legacyKeys;
    public static String EXTRA_CATEGORY;
    public static int CHOICE_MODE_SINGLE;
    public static int CHOICE_MODE_MULTIPLE;
    private static final KProperty[] propertyDelegates;
    /**
     * Holds the integer read under the category key in onViewCreated, or 0 when neither bundle is
     * present. It is read through getChoiceMode.
     */
    private int choiceMode;
    private StorageVolume storageVolume;
    /**
     * Null until onListItemClick starts a mode with an AppCompatActivity host. While it is null,
     * every click takes the start branch again. setActionModeOf lets outside code replace it.
     */
    private ActionMode actionMode;
    /**
     * Each Lazy builds its object on the first getValue and reuses it afterward, so the loader,
     * the item manager and the adapter are created only when first needed.
     */
    private final kotlin.Lazy<FileObjectLoader> loaderDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new FileObjectLoaderFactory(this));
    private final kotlin.Lazy<ItemManager> itemManagerDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new SmoothieAdapterFactory(this));
    private final kotlin.Lazy<FileObjectAdapter> adapterDelegate = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) new FileListLoaderFactory(this));
    /**
     * One callback instance is reused for every action mode this fragment starts.
     */
    private final FileListActionModeCallback listener = new FileListActionModeCallback(this);

    /**
     * These public static accessors read or write private state of a given fragment, for code that
     * holds only a reference to the fragment.
     */
    public static final int getChoiceMode(final FileListFragment fileListFragment) {
        return fileListFragment.choiceMode;
    }

    public static final void setActionModeOf(final FileListFragment fileListFragment, final ActionMode actionMode) {
        fileListFragment.actionMode = actionMode;
    }

    public static final StorageVolume getStorageVolumeOf(final FileListFragment fileListFragment) {
        return fileListFragment.storageVolume;
    }

    public static final void refreshAdapterOf(final FileListFragment fileListFragment) {
        fileListFragment.notifyAdapterChanged();
    }

    public static final AsyncListView getListViewOf(final FileListFragment fileListFragment) {
        return fileListFragment.getAsyncListView();
    }

    public static final ActionMode getActionModeOf(final FileListFragment fileListFragment) {
        return fileListFragment.actionMode;
    }

    private final void notifyAdapterChanged() {
        this.getAdapter().notifyDataSetChanged();
    }

    /**
     * Throws a Kotlin NPE when the fragment has no list view, such as after onDestroyView. It
     * throws ClassCastException when the layout's list is not an AsyncListView.
     */
    private final AsyncListView getAsyncListView() {
        final ListView listView = this.getListView();
        if (listView == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        if (listView == null) {
            throw new TypeCastException("android.widget.ListView cannot be cast to org.lucasr.smoothie.AsyncListView");
        }
        return (AsyncListView) listView;
    }

    /**
     * A position with no item, where getItem returns null, does nothing. Otherwise the preview
     * intent carries the file and this fragment's volume.
     */
    public final void openItem(final int n) {
        final FileObject fileObject = this.getAdapter().getItem(n);
        if (fileObject != null) {
            final FileObject fileObject2 = fileObject;
            this.startActivity(PreviewActivity.helper.createIntent(fileObject2, getStorageVolumeOf(this)));
            final Unit b = Unit.INSTANCE;
            final Unit b2 = Unit.INSTANCE;
        }
    }

    @Override
    public void onDestroyView() {
        // This matches the register in onViewCreated. Without it, sort events would reach onEvent,
        // which calls getAsyncListView after the list is gone.
        EventSender.unregister((EventListener) this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle arguments) {
        super.onViewCreated(view, arguments);
        // Only the sort-changed event is registered for, so onEvent sees no other names from this
        // registration.
        EventSender.register((EventListener) this, true, ScanActivity.extraKeys.getSortChangedEvent());
        final Bundle arguments2 = this.getArguments();
        Integer value;
        // Fragment arguments take priority, and the bundle passed in is read only when there are
        // no arguments. With arguments present but no category key, getInt yields 0. Example:
        // arguments holding category 3 set choiceMode to 3.
        if (arguments2 != null) {
            value = Integer.valueOf(arguments2.getInt(FileListFragment.keys.getCategoryExtraKey()));
        }
        else if (arguments != null) {
            value = Integer.valueOf(arguments.getInt(FileListFragment.keys.getCategoryExtraKey(), 0));
        }
        else {
            value = null;
        }
        this.choiceMode = ((value != null) ? value : 0);
        final Bundle arguments3 = this.getArguments();
        StorageVolume parcelable;
        // The volume is taken from the arguments first. If they are absent or hold no volume, the
        // second bundle is tried, and storageVolume can still end up null.
        if (arguments3 == null || (parcelable = (StorageVolume) arguments3.getParcelable(ScanActivity.extraKeys.getVolumeExtra())) == null) {
            if (arguments != null) {
                parcelable = (StorageVolume) arguments.getParcelable(ScanActivity.extraKeys.getVolumeExtra());
            }
            else {
                parcelable = null;
            }
        }
        this.storageVolume = parcelable;
        // The adapter, single choice mode and item manager are set each time a view is created.
        // getAdapter and getItemManager build their objects on the first call and reuse them
        // afterward.
        this.getAsyncListView().setAdapter((ListAdapter) this.getAdapter());
        this.getAsyncListView().setChoiceMode(FileListFragment.keys.getSingleChoiceMode());
        this.getAsyncListView().setItemManager(this.getItemManager());
    }

    @Override
    public void onListItemClick(final ListView listView, final View view, final int n, final long n2) {
        super.onListItemClick(listView, view, n, n2);
        // First click with no action mode. One is started, and the list switches to multiple
        // choice so the clicked row becomes the first checked item.
        if (this.actionMode == null) {
            final Throwable t = null;
            if (AdLogger.enabled) {
                AsyncKt.logError(this, "Starting actionMode...", t);
            }
            final FragmentActivity activity = this.getActivity();
            final FileListActionModeCallback listener = this.listener;
            AppCompatActivity activity2;
            // Only an AppCompatActivity can host the support action mode. With any other host,
            // actionMode stays null while the list still switches to multiple choice.
            if (!(activity instanceof AppCompatActivity)) {
                activity2 = null;
            }
            else {
                activity2 = (AppCompatActivity) activity;
            }
            if (activity2 == null) {
                this.actionMode = null;
            }
            else {
                this.actionMode = activity2.startSupportActionMode(listener);
            }
            this.getAsyncListView().setChoiceMode(FileListFragment.keys.getMultipleChoiceMode());
            this.getAsyncListView().setItemChecked(n, true);
            if (this.actionMode != null) {
                // The title shows the count of checked rows, for example 1 right after the first
                // click.
                this.actionMode.setTitle((CharSequence) this.getString(R.string.cab_selected, new Object[] { AsyncKt.checkedItemCount((ListView) this.getAsyncListView()) }));
            }
        }
        else if (AsyncKt.checkedItemCount((ListView) this.getAsyncListView()) == 0) {
            // Reached when a click left no checked rows, so the selection mode ends with the last
            // unchecked item.
            if (this.actionMode != null) {
                this.actionMode.finish();
            }
        }
        else if (this.actionMode != null) {
            // Otherwise the title's count is kept in step with the current selection.
            this.actionMode.setTitle((CharSequence) this.getString(R.string.cab_selected, new Object[] { AsyncKt.checkedItemCount((ListView) this.getAsyncListView()) }));
        }
    }

    public final void withSelectedFiles(final kotlin.jvm.functions.Function1<? super List<? extends FileObject>, ? extends Unit> block) {
        // The work is queued on the shared thread pool, and this method returns at once.
        // CheckedItemsCollector receives this fragment together with the block.
        tiny.lib.kt.dialog.AsyncContext.instance.getThreadPools().execute((kotlin.jvm.functions.Function0) new CheckedItemsCollector(this, block));
    }

    public final void restoreAll() {
        // The three actions differ only in the handler passed to withSelectedFiles.
        this.withSelectedFiles((kotlin.jvm.functions.Function1) new FileListLoadHandler(this));
    }

    public final void deleteAll() {
        this.withSelectedFiles((kotlin.jvm.functions.Function1) new FileListRefreshHandler(this));
    }

    public final void shareSelected() {
        this.withSelectedFiles((kotlin.jvm.functions.Function1) new FileListResultHandler(this));
    }

    public final void showSelectionDialog() {
        List<Integer> list = null;
        // Collects the positions whose flag is true. The array can hold entries set to false, so
        // valueAt is tested. An empty array skips the loop and gives an empty list. Example:
        // entries {2: true, 5: false, 7: true} give [2, 7].
        final SparseBooleanArray checkedItemPositions = this.getAsyncListView().getCheckedItemPositions();
        if (checkedItemPositions != null) {
            final ArrayList<Integer> list2 = new ArrayList<Integer>();
            int i = 0;
            final int n = checkedItemPositions.size() - 1;
            if (0 <= n) {
                while (true) {
                    checkedItemPositions.keyAt(i);
                    if (checkedItemPositions.valueAt(i)) {
                        list2.add(checkedItemPositions.keyAt(i));
                    }
                    if (i == n) {
                        break;
                    }
                    ++i;
                }
            }
            list = (List<Integer>)list2;
        }
        // One select-all action is built and is either given to both dialog listeners or run
        // directly.
        final SelectAllAction selectAllAction = new SelectAllAction(this);
        // A null position array means the list has no choice mode, and selectAllAction then runs
        // at once without a dialog.
        if (list != null) {
            // Only ask when the selection does not already cover every item
            if (list.size() != this.getAdapter().getCount()) {
                final Iterable<Integer> iterable = list;
                // Maps each checked position to its item's FileType, using RAW when the item or
                // its type is missing. The HashSet then keeps each distinct type once. Example:
                // rows of types X, X and RAW give {X, RAW}.
                final Collection<Object> list3 = (Collection<Object>)new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable<?>)iterable, 10));
                final Iterator<Integer> iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    final FileObject fileObject = this.getAdapter().getItem(iterator.next().intValue());
                    FileType fileType;
                    if (fileObject == null || (fileType = fileObject.getType()) == null) {
                        fileType = FileType.RAW;
                    }
                    list3.add(fileType);
                }
                final HashSet e = kotlin.collections.CollectionsKt.toHashSet((Iterable)(List)list3);
                tiny.lib.kt.dialog.AsyncContext.instance.getNotifier();
                final ButtonDialogBuilder buttonDialogBuilder = new ButtonDialogBuilder();
                buttonDialogBuilder.setTitle(R.string.select_all);
                buttonDialogBuilder.setMessage(R.string.select_all_prompt);
                // The positive button, labeled all, and the negative button, labeled same type,
                // both receive the select-all action and the set of types.
                buttonDialogBuilder.setPositiveButton(R.string.all, (kotlin.jvm.functions.Function1)new ConfirmDialogListener(this, (kotlin.jvm.functions.Function0)selectAllAction, e));
                buttonDialogBuilder.setNegativeButton(R.string.same_type, (kotlin.jvm.functions.Function1)new SelectMatchingItemsListener(this, (kotlin.jvm.functions.Function0)selectAllAction, e));
                final Unit b = Unit.INSTANCE;
                buttonDialogBuilder.create().show();
            }
        }
        else {
            ((kotlin.jvm.functions.Function0)selectAllAction).invoke();
        }
    }

    @Override
    public void onEvent(final String s, final Object[] array) {
        // Other event names are ignored. The runnable is posted to the list view's queue, so it
        // runs on the UI thread.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) ScanActivity.extraKeys.getSortChangedEvent(), (Object) s)) {
            ((View) this.getAsyncListView()).post(new ScrollToTopRunnable(this));
        }
    }

    public final FileObjectLoader getLoader() {
        return (FileObjectLoader)this.loaderDelegate.getValue();
    }

    @Override
    public void showUnlockDialog(final boolean b, final int n, final int n2, final int n3, final int n4, final kotlin.jvm.functions.Function0<? extends Unit> action) {
        // A null action throws here. Otherwise all values pass unchanged to PurchaseDialogs.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(action, "onPurchased");
        PurchaseDialogs.showUnlockDialog(this, b, n, n2, n3, n4, action);
    }

    public final ItemManager getItemManager() {
        return (ItemManager)this.itemManagerDelegate.getValue();
    }

    public final FileObjectAdapter getAdapter() {
        return (FileObjectAdapter)this.adapterDelegate.getValue();
    }

    static {
        CHOICE_MODE_MULTIPLE = 2;
        CHOICE_MODE_SINGLE = 1;
        EXTRA_CATEGORY = "category";
        logClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FileListFragment.class);
        keys = FileListKeys.create();
        // legacyKeys is the same object as keys, so reads through either name see identical keys.
        legacyKeys = keys;
        EXTRA_CATEGORY = "category";
        CHOICE_MODE_SINGLE = 1;
        CHOICE_MODE_MULTIPLE = 2;
        propertyDelegates = new KProperty[]{new PropertyReference1Impl(FileListFragment.class, "loader", "getLoader()Ljava/lang/Object;", 0), new PropertyReference1Impl(FileListFragment.class, "manager", "getManager()Ljava/lang/Object;", 0), new PropertyReference1Impl(FileListFragment.class, "adapter", "getAdapter()Ljava/lang/Object;", 0)};
    }
}
