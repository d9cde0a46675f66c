/*
 * A selectable message row that finds its subtitle, date and side-mark views. Row taps go to
 * ItemClickListener and checkbox taps to RestoreClickListener. toggleChecked records the checkbox
 * state for this row's index in the group's state map and updates the fragment's selection for the
 * entry. Once every item in the group has a recorded state, it expands the group only if all of
 * them are checked.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.storage.sqlite.DatabaseSession;
import fennevio.apps.undelete.ui.base.CellGroup;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tiny.lib.kt.async.AsyncKt;

import java.util.Iterator;
import java.util.Map;

/**
 * A message row that keeps its entry, its index in the selection group and that group, all set
 * after construction.
 */
public final class MessageEntryViewHolder extends SelectableViewHolder {
   public static final KClass TYPE_ITEM = Reflection.getOrCreateKotlinClass(MessageEntryViewHolder.class);
   private final TextView subtitleView;
   private final TextView dateView;
   private final ImageView sideMarkView;
   final MessageRestoreFragment fragment2;
   /**
    * Null until bound. A null entry makes a row tap show the unlock dialog, and makes toggling do
    * nothing.
    */
   private DatabaseSession entry;
   /**
    * The key for this row in the group's item-state map.
    */
   private int itemIndex;
   private CellGroup selection;

   /**
    * Static entry point that lets the click listener reach the private toggle.
    */
   public static final void handleClick(MessageEntryViewHolder viewHolder) {
      viewHolder.toggleChecked();
   }

   public final void setEntry(DatabaseSession entry) {
      this.entry = entry;
   }

   public final DatabaseSession getEntry() {
      return this.entry;
   }

   public final void setItemIndex(int itemIndex) {
      this.itemIndex = itemIndex;
   }

   public final int getItemIndex() {
      return this.itemIndex;
   }

   public final void setSelection(CellGroup selection) {
      this.selection = selection;
   }

   public final CellGroup getSelection() {
      return this.selection;
   }

   public final TextView getSubtitleView() {
      return this.subtitleView;
   }

   public final TextView getDateView() {
      return this.dateView;
   }

   public final ImageView getSideMarkView() {
      return this.sideMarkView;
   }

   private final void toggleChecked() {
      DatabaseSession current = this.entry;
      if (current != null) {
         CellGroup group = this.getSelection();
         if (group != null) {
            // Reads the state the checkbox already has, so callers must flip the checkbox before
            // calling this.
            boolean state = this.getCheckBox().isChecked();
            ((Map) group.getItemStates()).put(Integer.valueOf(this.getItemIndex()), Boolean.valueOf(state));
            this.fragment2.getRefCounts().setSelected(current, state);
            // once every item has a state, mark the group when all of them are checked
            if (group.getItemStates().size() == group.getItems().size()) {
               // Example with 3 items: the states {0: true, 1: true, 2: false} count 2, so the
               // group is not expanded. Setting index 2 to true makes the count 3, and the group
               // is expanded.
               Iterator iterator = ((Map) group.getItemStates()).entrySet().iterator();
               int checkedCount = 0;

               while (iterator.hasNext()) {
                  Boolean value = (Boolean) ((Map.Entry) iterator.next()).getValue();
                  checkedCount = value.booleanValue() ? checkedCount + 1 : checkedCount;
               }

               // When the state map has fewer entries than the group has items, this step is
               // skipped and the expanded state stays as it was.
               group.setExpanded(checkedCount == group.getItems().size());
            }
         }
      }
   }

   public MessageEntryViewHolder(MessageRestoreFragment fragment, View view) {
      super(fragment, view);
      this.fragment2 = fragment;
      this.subtitleView = (TextView) AsyncKt.findView(view, R.id.subTitle);
      this.dateView = (TextView) AsyncKt.findView(view, R.id.date);
      this.sideMarkView = (ImageView) AsyncKt.findView(view, R.id.sideMark);
      view.setOnClickListener((View.OnClickListener) new ItemClickListener(this));
      ((View) this.getCheckBox()).setOnClickListener((View.OnClickListener) new RestoreClickListener(this));
   }
}
