/*
 * Holds the views of one call-log row, looked up once when the holder is built. The adapter's
 * bindItem fills them through the getters. A click anywhere on the row hands the row's current
 * adapter position to the fragment's selectItem, which owns the selection change.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import fennevio.apps.undelete.R;
import tiny.lib.kt.async.AsyncKt;

final class CallLogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(CallLogViewHolder.class);
    final CallLogRestoreFragment fragment;
    private final TextView title;
    private final TextView subTitle;
    private final TextView itemKind;
    private final TextView date;
    private final ImageView sideMark;
    private final CheckBox selectCheck;

    public CallLogViewHolder(CallLogRestoreFragment fragment, View root)
    {
        super(root);
        Intrinsics.checkParameterIsNotNull(root, "root");
        this.fragment = fragment;
        // Lookups happen once per holder, so a rebind reuses these references instead of searching
        // the view tree again. Each id must exist in item_call_log with a matching view type, or
        // the cast fails.
        this.title = (TextView) AsyncKt.findView(root, R.id.title);
        this.subTitle = (TextView) AsyncKt.findView(root, R.id.subTitle);
        this.itemKind = (TextView) AsyncKt.findView(root, R.id.itemKind);
        this.date = (TextView) AsyncKt.findView(root, R.id.date);
        this.sideMark = (ImageView) AsyncKt.findView(root, R.id.sideMark);
        this.selectCheck = (CheckBox) AsyncKt.findView(root, R.id.selectCheck);
        // The whole row is the click target, not only the checkbox.
        root.setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public void onClick(View v)
    {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being removed
        // or a data change is still pending layout. That value is passed through unchanged.
        this.fragment.selectItem(this.getAdapterPosition());
    }

    public final TextView getTitle()
    {
        return this.title;
    }

    public final TextView getSubTitle()
    {
        return this.subTitle;
    }

    public final TextView getItemKind()
    {
        return this.itemKind;
    }

    public final TextView getDate()
    {
        return this.date;
    }

    public final ImageView getSideMark()
    {
        return this.sideMark;
    }

    public final CheckBox getSelectCheck()
    {
        return this.selectCheck;
    }
}
