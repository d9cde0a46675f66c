/*
 * Lists storage volumes for the wizard's device page, one row per StorageVolume with a title and a
 * subtitle. A placeholder volume whose three fields are null can sit in the list and is drawn as a
 * centered "more" row with no subtitle. Other rows are labelled by volume type. Rows are inflated
 * into a WizardActivity$ViewHolder only when no view is offered for reuse, and every row is bound
 * through the holder obtained from its root view.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.StorageVolume;
import tiny.lib.misc.app.ExViewHolder;

final class StorageVolumeListAdapter extends ArrayAdapter<StorageVolume>
{
    public static final kotlin.reflect.KClass KOTLIN_CLASS = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StorageVolumeListAdapter.class);
    /**
     * One placeholder is created per adapter, and callers add the object from getPlaceholderVolume
     * to get the "more" row. getView recognises it through Intrinsics.areEqual, which compares
     * with equals.
     */
    private final StorageVolume placeholderVolume = new StorageVolume((String)null, (String)null, (String)null);

    public final StorageVolume getPlaceholderVolume()
    {
        return placeholderVolume;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewgroup, "parent");
        Object item = getItem(i);
        // A null item throws, so the adapter's list must hold no null entries.
        if (item == null)
            kotlin.jvm.internal.Intrinsics.throwNpe();
        StorageVolume volume = (StorageVolume)item;
        if (view == null)
        {
            Object companion = WizardActivity$ViewHolder.kotlinClass;
            Context context = getContext();
            if (context == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            View itemView = LayoutInflater.from(context).inflate(R.layout.wizard_device_list_item, viewgroup, false);
            if (itemView == null)
                kotlin.jvm.internal.Intrinsics.throwNpe();
            view = ((ExViewHolder) new WizardActivity$ViewHolder(itemView)).root;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "ViewHolder(LayoutInflate\u2026m, parent, false)!!).root");
        }
        ExViewHolder exViewHolder = ExViewHolder.obtain(view);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(exViewHolder, "ExViewHolder.obtain(view)");
        WizardActivity$ViewHolder holder = (WizardActivity$ViewHolder)exViewHolder;
        // Because matching uses equals, this branch depends on how StorageVolume defines equality.
        if (kotlin.jvm.internal.Intrinsics.areEqual(volume, placeholderVolume))
        {
            holder.getTitle().setText(R.string.list_more);
            holder.getSubTitle().setVisibility(View.GONE);
            holder.getTitle().setGravity(Gravity.CENTER);
        } else
        {
            // Gravity here, and subtitle visibility below, are reset because a recycled row may
            // last have shown the placeholder, which centers the title and hides the subtitle.
            holder.getTitle().setGravity(Gravity.LEFT);
            // Type 1 shows the internal-storage label with the path beneath it, and type 2 the
            // external-storage label with the path. Any other type puts the path in the title and
            // the description in the subtitle.
            switch (volume.getType())
            {
            case 1:
                {
                    TextView title = holder.getTitle();
                    Context context = getContext();
                    if (context == null)
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    title.setText((CharSequence)context.getString(R.string.internalStorage));
                    holder.getSubTitle().setText((CharSequence)volume.getPath());
                    break;
                }

            case 2:
                {
                    TextView title = holder.getTitle();
                    Context context = getContext();
                    if (context == null)
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                    title.setText((CharSequence)context.getString(R.string.externalStorage));
                    holder.getSubTitle().setText((CharSequence)volume.getPath());
                    break;
                }

            default:
                holder.getTitle().setText((CharSequence)volume.getPath());
                holder.getSubTitle().setText((CharSequence)volume.getDescription());
                break;
            }
            holder.getSubTitle().setVisibility(View.VISIBLE);
        }
        return view;
    }

    public StorageVolumeListAdapter(Context context)
    {
        // The layout id given to ArrayAdapter is the same one getView inflates itself.
        super(context, R.layout.wizard_device_list_item);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "ctx");
    }
}
