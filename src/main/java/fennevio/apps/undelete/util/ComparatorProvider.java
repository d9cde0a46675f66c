/*
 * Builds the sort-order subscription for a RecoveryManager. Invoking it registers a SortApplier
 * with the owner's handler, so each comparator later delivered through the returned message
 * re-sorts the owner's file lists.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import tiny.lib.kt.dialog.CallbackMessage;

import java.util.Comparator;

final class ComparatorProvider extends Lambda implements Function0 {
   ComparatorProvider(RecoveryManager owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public Object invoke() {
      return this.createComparators();
   }

   @NotNull
   public final CallbackMessage<Comparator<FileObject>> createComparators() {
      return RecoveryManager.getHandlerOf(this.owner).subscribe(1, (Function1) (new SortApplier(this)));
   }

   /**
    * The manager whose handler is subscribed to and whose lists SortApplier re-sorts.
    */
   final RecoveryManager owner;
}
