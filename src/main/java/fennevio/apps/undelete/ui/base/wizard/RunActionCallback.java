/*
 * Completes the current step by passing the ProcessCallback's file to its onSuccess handler. It
 * returns Unit.
 */
package fennevio.apps.undelete.ui.base.wizard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RunActionCallback extends Lambda implements Function0 {

	@Override
	public Object invoke()
	{
		runAction();
		return kotlin.Unit.INSTANCE;
	}

	public final void runAction()
	{
		owner.onSuccess.invoke(owner.file);
	}

	RunActionCallback(ProcessCallback callback)
	{
		super(0);
		owner = callback;
	}

	final ProcessCallback owner;
}
