/*
 * Handles a tap on a message row. With an entry bound, it flips the row's checkbox first and then
 * runs the holder's toggle logic, which reads the new checked state. Without an entry, it shows
 * the unlock-features dialog with a NotifyAdapterAction as its callback.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import android.view.View;

import fennevio.apps.undelete.R;

import kotlin.jvm.functions.Function0;

final class ItemClickListener implements View.OnClickListener {
   final MessageEntryViewHolder holder;

   @Override
   public final void onClick(View v) {
      if (this.holder.getEntry() != null) {
         this.holder.getCheckBox().setChecked(!this.holder.getCheckBox().isChecked());
         MessageEntryViewHolder.handleClick(this.holder);
      } else {
         this.holder.fragment2.showUnlockDialog(false, R.string.title_unlock_features, R.string.message_unlock_app_data_features, R.string.buy_now, R.string.no_thanks, (Function0) new NotifyAdapterAction(this));
      }
   }

   ItemClickListener(MessageEntryViewHolder holder) {
      this.holder = holder;
   }
}
