/*
 * Wires the four contextual action mode hooks of the restore screen to callback objects. Each
 * callback holds this configurator and reaches the MessageRestoreFragment through its fragment
 * field. invoke is the Function1 entry point: it casts its argument to ActionModeCallback, calls
 * configure, and returns Unit.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import tiny.lib.kt.async.ActionModeCallback;

final class ActionModeConfigurator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  final MessageRestoreFragment fragment;

     public final void configure(ActionModeCallback callback) {
      // A null callback makes this check throw before any hook is set, so a callback never ends up
      // with only some hooks attached.
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(callback, "$receiver");
      callback.setOnCreate((kotlin.jvm.functions.Function2)(new MessageActionModeCreateCallback(this)));
      callback.setOnPrepare((kotlin.jvm.functions.Function2)(new MessageActionModePrepareCallback(this)));
      callback.setOnDestroy((kotlin.jvm.functions.Function1)(new MessageActionModeDestroyCallback(this)));
      callback.setOnItemClicked((kotlin.jvm.functions.Function2)(new MessageActionModeItemClickCallback(this)));
   }

   @Override
   public Object invoke(Object callback) {
      this.configure((ActionModeCallback)callback);
      return kotlin.Unit.INSTANCE;
   }

   ActionModeConfigurator(MessageRestoreFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
