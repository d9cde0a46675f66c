/*
 * Four-argument callback for an observable sorted list of files. Whatever the change, it copies
 * the list's current size into the progress counter and redraws the scan activity's pager header.
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.ui.base.CountSpannable;
import fennevio.apps.undelete.ui.base.ChangeType;
import fennevio.apps.undelete.ui.base.ObservableSortedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ListChangedAction
    extends Lambda
    implements Function4
    {
    final ScanActivity activity;
    final CountSpannable  progress;
    
    @Override
    public Object invoke(Object list, Object change, Object start, Object count)
        {
        // The generic Function4 call passes boxed values, which are unpacked here; start and count
        // must be Number instances or the cast fails.
        this.onListChanged((ObservableSortedList)list, (ChangeType)change, ((Number)start).intValue(), ((Number)count).intValue());
        return Unit.INSTANCE;
        }
    
    public final void onListChanged(ObservableSortedList<FileObject> list, ChangeType c, int start, int count)
        {
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(c, "c");
        // Change type, start and count are not used because the counter shows the total: inserting
        // 5 items into a list of 37 sets the count to 42.
        this.progress.setCount(list.size());
        ScanActivity.pagerHeaderOf(this.activity).invalidate();
        }
    
    ListChangedAction(ScanActivity activity, CountSpannable progress)
        {
        super(4);
        this.activity = activity;
        this.progress = progress;
        }
    }
