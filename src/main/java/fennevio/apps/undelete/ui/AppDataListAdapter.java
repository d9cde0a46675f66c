/*
 * Fills a list with one row per AppDataApplication, showing its icon, label and description. A row
 * is inflated from wizard_app_data_list_item and wrapped in a WizardActivity$ViewHolder only when
 * the list offers no view to reuse. New and reused rows then both get their holder back through
 * ExViewHolder.obtain, so binding runs the same way for every row.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.records.AppDataApplication;
import tiny.lib.misc.app.ExViewHolder;

final class AppDataListAdapter extends ArrayAdapter<AppDataApplication>
{
    public static final kotlin.reflect.KClass KOTLIN_CLASS = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDataListAdapter.class);

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewgroup, "parent");
        AppDataApplication appdataapplication = getItem(i);
        // A non-null view is a recycled row whose holder already exists, so only new rows are
        // inflated here.
        if (view == null)
        {
            Object companion = WizardActivity$ViewHolder.kotlinClass;
            Context context = getContext();
            if (context == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            // attachToRoot is false because the list adds the row itself. The parent is passed
            // only so that layout params are resolved against it.
            View itemView = LayoutInflater.from(context).inflate(R.layout.wizard_app_data_list_item, viewgroup, false);
            if (itemView == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            view = ((ExViewHolder) new WizardActivity$ViewHolder(itemView)).root;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "ViewHolder(LayoutInflate\u2026m, parent, false)!!).root");
        }
        ExViewHolder exViewHolder = ExViewHolder.obtain(view);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(exViewHolder, "ExViewHolder.obtain(view)");
        // The cast holds only if the holder attached to this row is a WizardActivity$ViewHolder,
        // as created above for new rows.
        WizardActivity$ViewHolder holder = (WizardActivity$ViewHolder)exViewHolder;
        // All three fields are overwritten on every call, so a recycled row never keeps a previous
        // item's icon or text.
        holder.getIcon().setImageDrawable(appdataapplication.getIcon());
        holder.getTitle().setText(appdataapplication.getLabel());
        holder.getSubTitle().setText(appdataapplication.getDescription());
        return view;
    }

    public AppDataListAdapter(Context context)
    {
        // The layout id given to ArrayAdapter is the same one getView inflates itself.
        super(context, R.layout.wizard_app_data_list_item);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "ctx");
    }
}
