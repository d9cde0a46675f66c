/*
 * Shows the file-type chooser list built from FileTypeItem rows. Headers show a category title,
 * and items show a checkbox labelled with the file type's chooser name. getItemViewType and
 * getViewTypeCount declare two row kinds, so a recycled view handed to getView came from the same
 * layout as the current item. getView relies on this when it casts the title view to TextView or
 * CheckBox.
 */
package fennevio.apps.undelete.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.FileCategory;

final class FileTypeListAdapter extends ArrayAdapter<FileTypeItem>
{
    public static final kotlin.reflect.KClass KOTLIN_CLASS = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FileTypeListAdapter.class);

    @Override
    public int getItemViewType(int i)
    {
        // Header rows are type 0 and items type 1; both values must stay below getViewTypeCount.
        return getItem(i).isHeader() ? 0 : 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewgroup, "parent");
        FileTypeItem filetypeitem = getItem(i);
        // A null view means no row of this type is free to reuse, so the layout matching the item
        // kind is inflated.
        if (view == null)
        {
            LayoutInflater layoutinflater = LayoutInflater.from(getContext());
            int layout;
            if (filetypeitem.isHeader())
                layout = R.layout.wizard_file_types_list_item_header;
            else
                layout = R.layout.wizard_file_types_list_item;
            view = layoutinflater.inflate(layout, viewgroup, false);
        }
        if (filetypeitem.isHeader())
        {
            View title = view.findViewById(R.id.title);
            // A layout with no view of id title ends in a TypeCastException here.
            if (title == null)
                throw new kotlin.TypeCastException("android.view.View! cannot be cast to android.widget.TextView");
            ((TextView) title).setText(FileCategory.getTitleResource(filetypeitem.getIndex()));
        } else
        {
            View title = view.findViewById(R.id.title);
            if (title == null)
                throw new kotlin.TypeCastException("android.view.View! cannot be cast to android.widget.CheckBox");
            CheckBox checkbox = (CheckBox)title;
            // The chooser name gets a leading space, so a name "X" is shown as " X" beside the
            // box.
            checkbox.setText((CharSequence)(new StringBuilder()).append(" ").append(filetypeitem.getFileType().getChooserName()).toString());
            // The state is set on every bind because a recycled checkbox keeps the previous row's
            // state.
            checkbox.setChecked(filetypeitem.isChecked());
        }
        return view;
    }

    @Override
    public int getViewTypeCount()
    {
        // This must equal the number of distinct values that getItemViewType returns.
        return 2;
    }

    public FileTypeListAdapter(Context context)
    {
        // Resource 0 is passed because getView always inflates its own layouts.
        super(context, 0);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "ctx");
    }
}
