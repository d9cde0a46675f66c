/*
 * Attaches a record callback and a progress callback to a ScanCallbacks object for a
 * MessageFetchTask. Both callbacks receive this binder, so they share its owner task and the
 * messages IntRef. The IntRef is a mutable int box that every callback can read and update during
 * one scan.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.sqlite.ScanCallbacks;

final class DatabaseCallbackBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  final MessageFetchTask owner;
  final kotlin.jvm.internal.Ref.IntRef messages;

   public final void bind(ScanCallbacks callbacks) {
      callbacks.setRecordCallback((kotlin.jvm.functions.Function1)(new ScanContinueCheck(this)));
      callbacks.setProgressCallback((kotlin.jvm.functions.Function1)(new ScanProgressUpdater(this)));
   }

   @Override
   public Object invoke(Object callbacks) {
      this.bind((ScanCallbacks)callbacks);
      return kotlin.Unit.INSTANCE;
   }

   DatabaseCallbackBinder(MessageFetchTask owner, kotlin.jvm.internal.Ref.IntRef messages) {
      super(1);
      this.owner = owner;
      this.messages = messages;
   }
}
