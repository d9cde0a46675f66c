/*
 * ArrayAdapter of license file names that displays each name without its .txt suffix. It inflates
 * a license row only when no recycled view is given and fills the row through its ExViewHolder.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import fennevio.apps.undelete.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tiny.lib.misc.app.ExViewHolder;

final class LicenseListAdapter extends ArrayAdapter<String> {
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(LicenseListAdapter.class);
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Each item must contain .txt, because indexOf finds its first occurrence: "apache.txt"
        // becomes "apache", while a name without it gives -1, and substring then throws.
        String item = getItem(position);
        if (item == null) {
            Intrinsics.throwNpe();
        }
        // license name without the ".txt" extension
        String li = item.substring(0, kotlin.text.StringsKt.indexOf(item, ".txt", 0, false));

        // Recycled rows skip inflation; a new row is wrapped in an AboutActivity$ViewHolder, and
        // that holder's itemView becomes the row.
        if (convertView == null) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            View itemView = LayoutInflater.from(context).inflate(R.layout.license_list_item, parent, false);
            if (itemView == null) {
                Intrinsics.throwNpe();
            }
            convertView = ((ExViewHolder) new AboutActivity$ViewHolder(itemView)).itemView;
        }

        ExViewHolder holder = ExViewHolder.obtain(convertView);
        Intrinsics.checkExpressionValueIsNotNull(holder, "ExViewHolder.obtain(view)");
        ((AboutActivity$ViewHolder) holder).initFields().setText((CharSequence) li);
        return convertView;
    }
    
    public LicenseListAdapter(Context ctx) {
        super(ctx, R.layout.wizard_device_list_item);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
    }
}
