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

/**
 * Adapter for storage volumes. It draws placeholderVolume as a centered list_more row with no
 * subtitle.
 */
final class StorageVolumeListAdapter extends ArrayAdapter<StorageVolume>
{
    public static final c.e.a_2 KOTLIN_CLASS = c.c.b.p.a(StorageVolumeListAdapter.class);
    /**
     * All three constructor arguments are null. getView handles this exact instance on its own
     * branch.
     */
    private final StorageVolume placeholderVolume = new StorageVolume((String)null, (String)null, (String)null);

    public final StorageVolume getPlaceholderVolume()
    {
        return placeholderVolume;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        c.c.b.i.b(viewgroup, "parent");
        Object item = getItem(i);
        if (item == null)
            c.c.b.i.a();
        StorageVolume volume = (StorageVolume)item;
        // Recycled views are reused as they are. Both paths get the holder through
        // ExViewHolder.obtain, so every row must have been built with WizardActivity.ViewHolder.
        if (view == null)
        {
            Object companion = WizardActivity.ViewHolder.Companion;
            Context context = getContext();
            if (context == null)
                c.c.b.i.a();
            View itemView = LayoutInflater.from(context).inflate(R.layout.wizard_device_list_item, viewgroup, false);
            if (itemView == null)
                c.c.b.i.a();
            view = ((ExViewHolder) new WizardActivity.ViewHolder(itemView)).root;
            c.c.b.i.a(view, "ViewHolder(LayoutInflate\u2026m, parent, false)!!).root");
        }
        ExViewHolder exViewHolder = ExViewHolder.obtain(view);
        c.c.b.i.a(exViewHolder, "ExViewHolder.obtain(view)");
        WizardActivity.ViewHolder holder = (WizardActivity.ViewHolder)exViewHolder;
        // The placeholder row hides the subtitle and centers the title.
        if (c.c.b.i.a(volume, placeholderVolume))
        {
            holder.getTitle().setText(R.string.list_more);
            holder.getSubTitle().setVisibility(View.GONE);
            holder.getTitle().setGravity(Gravity.CENTER);
        } else
        {
            // Gravity here and subtitle visibility below are reset because a recycled view may
            // come from the placeholder row.
            holder.getTitle().setGravity(Gravity.LEFT);
            // Types 1 and 2 show the internal or external storage label with the path underneath.
            // Any other type shows the path as the title and the description underneath.
            switch (volume.getType())
            {
            case 1:
                {
                    TextView title = holder.getTitle();
                    Context context = getContext();
                    if (context == null)
                        c.c.b.i.a();
                    title.setText((CharSequence)context.getString(R.string.internalStorage));
                    holder.getSubTitle().setText((CharSequence)volume.getPath());
                    break;
                }

            case 2:
                {
                    TextView title = holder.getTitle();
                    Context context = getContext();
                    if (context == null)
                        c.c.b.i.a();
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
        super(context, R.layout.wizard_device_list_item);
        c.c.b.i.b(context, "ctx");
    }
}
