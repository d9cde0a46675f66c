/*
 * Shows recovered call entries in a RecyclerView list, one row per DatabaseSession, with a
 * selection checkbox, name or number, date and time, and a call-kind label beside a tinted side
 * mark. Each row reads its fields through static accessors on CallLogRestoreFragment, so the
 * fragment decides what each entry holds. The three tint colors are read from the fragment's
 * resources the first time a row needs them and are cached after that. One StringBuilder and its
 * Formatter are shared by every bind, so each bind clears the builder before it formats text.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.SelectableAdapter;
import tiny.lib.kt.dialog.AsyncContext;

import java.util.ArrayList;
import java.util.Formatter;

final class CallLogAdapter extends SelectableAdapter
{
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(CallLogAdapter.class);
    private static final kotlin.reflect.KProperty[] COLOR_KEYS = { new kotlin.jvm.internal.PropertyReference1Impl(CallLogAdapter.class, "inboxColor", "getInboxColor()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(CallLogAdapter.class, "outboxColor", "getOutboxColor()Ljava/lang/Object;", 0), new kotlin.jvm.internal.PropertyReference1Impl(CallLogAdapter.class, "missedColor", "getMissedColor()Ljava/lang/Object;", 0) };
    final CallLogRestoreFragment fragment;
    /**
     * Backs the formatter and also serves as the recycle buffer for formatElapsedTime. The
     * starting capacity of 50 chars grows if the text is longer.
     */
    private final StringBuilder builder = new StringBuilder(50);
    private final Formatter formatter;
    private final kotlin.Lazy<Integer> incomingColorDelegate;
    private final kotlin.Lazy<Integer> outgoingColorDelegate;
    private final kotlin.Lazy<Integer> missedColorDelegate;
    /**
     * getItemCount, getItemId and bindItem all index into this list. setItems only swaps the
     * reference, so the RecyclerView shows the new list only after the caller sends it a notify
     * call.
     */
    private ArrayList<DatabaseSession> items;

    public CallLogAdapter(CallLogRestoreFragment fragment)
    {
        super();
        this.fragment = fragment;
        this.formatter = new Formatter((Appendable) this.builder);
        this.incomingColorDelegate = kotlin.LazyKt.lazy((Function0) new IncomingColorSupplier(this));
        this.outgoingColorDelegate = kotlin.LazyKt.lazy((Function0) new OutgoingColorSupplier(this));
        this.missedColorDelegate = kotlin.LazyKt.lazy((Function0) new MissedColorSupplier(this));
        this.items = new ArrayList<>();
        // Stable ids make the RecyclerView match rows by getItemId, so each item's count() value
        // must stay distinct and unchanged while the list is shown.
        this.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindItem((CallLogViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return (RecyclerView.ViewHolder) createItem(parent, viewType);
    }

    public final void setItems(ArrayList<DatabaseSession> items)
    {
        // A null list throws at once, so items is never null and getItemCount can call size()
        // without a check.
        Intrinsics.checkParameterIsNotNull(items, "<set-?>");
        this.items = items;
    }

    public final ArrayList<DatabaseSession> getItems()
    {
        return this.items;
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public long getItemId(int index)
    {
        return this.items.get(index).count();
    }

    public void bindItem(CallLogViewHolder holder, int position)
    {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        DatabaseSession item = this.items.get(position);
        CheckBox selectCheck = holder.getSelectCheck();
        Intrinsics.checkExpressionValueIsNotNull(item, "item");
        // The checkbox is set on every bind because recycled holders keep the checked state of the
        // row they showed before.
        selectCheck.setChecked(this.isSelected(item));
        String displayName = CallLogRestoreFragment.getDisplayName(this.fragment, item);
        String formattedNumber = CallLogRestoreFragment.getFormattedNumber(this.fragment, item);
        // When a display name resolves, the title shows the name and the subtitle shows the number
        // (0 is View.VISIBLE). Otherwise the number moves to the title and the subtitle is removed
        // from layout (8 is View.GONE).
        if (displayName != null)
        {
            holder.getTitle().setText((CharSequence) displayName);
            holder.getSubTitle().setText((CharSequence) formattedNumber);
            holder.getSubTitle().setVisibility(0);
        }
        else
        {
            holder.getTitle().setText((CharSequence) formattedNumber);
            holder.getSubTitle().setVisibility(8);
        }

        long date = CallLogRestoreFragment.getDate(this.fragment, item);
        // Formatter appends to the builder, so without this reset each row's date would follow the
        // previous row's text.
        this.builder.setLength(0);
        // Flag 17 is FORMAT_SHOW_TIME (1) plus FORMAT_SHOW_DATE (16). Passing the same instant as
        // start and end gives a single date and time, not a range.
        DateUtils.formatDateRange((Context) AsyncContext.instance, this.formatter, date, date, 17);
        holder.getDate().setText((CharSequence) this.formatter.toString());
        // formatElapsedTime writes into the same builder, so the date text is cleared first; it
        // was already copied into the TextView.
        this.builder.setLength(0);
        // Type 1 and 2 match CallLog.Calls incoming and outgoing. Every other value, including 3
        // (missed), takes the missed styling. Incoming and missed rows turn the side mark 180
        // degrees, and outgoing rows turn it back to 0, so a recycled row never keeps the previous
        // rotation.
        switch (CallLogRestoreFragment.getType(this.fragment, item))
        {
            case 1:
                ViewCompat.setRotation((View) holder.getSideMark(), 180.0F);
                holder.getSideMark().setColorFilter(this.getIncomingColor());
                // The getId value is formatted as elapsed seconds, for example 125 becomes 02:05,
                // and is placed into the incoming label.
                holder.getItemKind().setText((CharSequence) this.fragment.getString(R.string.item_call_incoming, new Object[] { DateUtils.formatElapsedTime(this.builder, CallLogRestoreFragment.getId(this.fragment, item)) }));
                break;
            case 2:
                ViewCompat.setRotation((View) holder.getSideMark(), 0.0F);
                holder.getSideMark().setColorFilter(this.getOutgoingColor());
                holder.getItemKind().setText((CharSequence) this.fragment.getString(R.string.item_call_outgoing, new Object[] { DateUtils.formatElapsedTime(this.builder, CallLogRestoreFragment.getId(this.fragment, item)) }));
                break;
            default:
                ViewCompat.setRotation((View) holder.getSideMark(), 180.0F);
                holder.getSideMark().setColorFilter(this.getMissedColor());
                // Missed rows show no duration, so the builder is not used on this branch.
                holder.getItemKind().setText((CharSequence) this.fragment.getString(R.string.item_call_missed));
                break;
        }
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView adds the row view
     * itself.
     */
    public CallLogViewHolder createItem(ViewGroup parent, int viewType)
    {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Object holderClass = CallLogViewHolder.kotlinClass;
        CallLogRestoreFragment fragment = this.fragment;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_log, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_call_log, parent, false)");
        return new CallLogViewHolder(fragment, view);
    }

    /**
     * The first call runs IncomingColorSupplier, which reads the fragment's resources. Later calls
     * return the cached Integer. The other two getters below work the same way.
     */
    public final int getIncomingColor()
    {
        return ((Number) this.incomingColorDelegate.getValue()).intValue();
    }

    public final int getOutgoingColor()
    {
        return ((Number) this.outgoingColorDelegate.getValue()).intValue();
    }

    public final int getMissedColor()
    {
        return ((Number) this.missedColorDelegate.getValue()).intValue();
    }
}
