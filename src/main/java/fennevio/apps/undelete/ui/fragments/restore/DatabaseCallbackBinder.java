package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.sqlite.ScanCallbacks;

final class DatabaseCallbackBinder extends c.c.b.Lambda implements c.c.a.Function1 {
  final MessageFetchTask owner;
  final c.c.b.m messages;

   /**
    * Attaches the record and progress callbacks for a scan. Both hold this binder, and through it
    * the owning fetch task.
    */
   public final void bind(ScanCallbacks callbacks) {
      callbacks.setRecordCallback((c.c.a.Function1)(new ScanContinueCheck(this)));
      callbacks.setProgressCallback((c.c.a.Function1)(new ScanProgressUpdater(this)));
   }

   @Override
   public Object a(Object callbacks) {
      this.bind((ScanCallbacks)callbacks);
      return c.Unit.b;
   }

   DatabaseCallbackBinder(MessageFetchTask owner, c.c.b.m messages) {
      super(1);
      this.owner = owner;
      this.messages = messages;
   }
}
