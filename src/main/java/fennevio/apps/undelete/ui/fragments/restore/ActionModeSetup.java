/*
 * Wires a contextual action bar callback object for the call log restore fragment. configure
 * installs four handlers for create, prepare, destroy and item click, and each handler is given
 * this setup.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import tiny.lib.kt.async.ActionModeCallback;

final class ActionModeSetup extends Lambda implements Function1 {
   /**
    * The four handlers reach the fragment only through this field.
    */
   final CallLogRestoreFragment fragment;

   @Override
   public Object invoke(Object eitherArg) {
      this.configure((ActionModeCallback) eitherArg);
      return Unit.INSTANCE;
   }

   public final void configure(ActionModeCallback receiver) {
      receiver.setOnCreate((Function2) new ActionModeCreateCallback(this));
      receiver.setOnPrepare((Function2) new ActionModePrepareCallback(this));
      receiver.setOnDestroy((Function1) new ActionModeDestroyCallback(this));
      receiver.setOnItemClicked((Function2) new ActionModeItemClickCallback(this));
   }

   ActionModeSetup(CallLogRestoreFragment fragment) {
      super(1);
      this.fragment = fragment;
   }
}
