/*
 * A swipeable list row that finds its selection checkbox and keeps the message restore fragment it
 * belongs to. isPointOutsideCheckBox lets callers tell a touch on the checkbox from a touch
 * elsewhere on the row.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.view.View;
import android.widget.CheckBox;

import fennevio.apps.undelete.R;
import fennevio.apps.undelete.ui.base.SwipeableViewHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tiny.lib.kt.async.AsyncKt;

public class SelectableViewHolder extends SwipeableViewHolder {
   public static final KClass TYPE_HOLDER = Reflection.getOrCreateKotlinClass(SelectableViewHolder.class);
   final MessageRestoreFragment fragment;
   private final View view;
   private final CheckBox checkBox;

   public final CheckBox getCheckBox() {
      return this.checkBox;
   }

   /**
    * Returns the negation of isPointInItemView for the checkbox view, passing the coordinates on
    * as given.
    */
   public final boolean isPointOutsideCheckBox(int x, int y) {
      boolean outside = false;
      View checkBoxView = (View) this.checkBox;
      if (!this.isPointInItemView(checkBoxView, x, y)) {
         outside = true;
      }

      return outside;
   }

   public SelectableViewHolder(MessageRestoreFragment fragment, View view) {
      super(view);
      this.fragment = fragment;
      this.view = view;
      this.checkBox = (CheckBox) AsyncKt.findView(this.view, R.id.selectCheck);
   }
}
