package fennevio.apps.undelete.ui.fragments.restore;

import tiny.lib.kt.async.ActionModeCallback;

final class ActionModeConfigurator extends c.c.b.Lambda implements c.c.a.Function1 {
  final MessageRestoreFragment fragment;

     /**
      * Wires the create, prepare, destroy and item-click handlers for the selection action mode.
      * Every handler acts on this configurator's fragment.
      */
     public final void configure(ActionModeCallback callback) {
      c.c.b.Intrinsics.b(callback, "$receiver");
      callback.setOnCreate((c.c.a.Function2)(new ActionModeCreateCallback2(this)));
      callback.setOnPrepare((c.c.a.Function2)(new ActionModePrepareCallback2(this)));
      callback.firstValue((c.c.a.Function1)(new ActionModeDestroyCallback2(this)));
      callback.setOnItemClicked((c.c.a.Function2)(new ActionModeItemClickCallback2(this)));
   }

   @Override
   public Object a(Object callback) {
      this.configure((ActionModeCallback)callback);
      return c.Unit.b;
   }

   ActionModeConfigurator(MessageRestoreFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
