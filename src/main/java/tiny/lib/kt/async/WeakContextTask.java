/*
 * Background body for ContextHolder.runAsync: it runs the block on the held referent only while
 * the owner reports alive, returning the block's result or null.
 */
package tiny.lib.kt.async;

final class WeakContextTask extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object>
{
	final ContextHolder owner;
	final kotlin.jvm.functions.Function1 block;

	@Override
	public final Object invoke()
	{
		Object result;
		if(owner.isAlive())
		{
			Object context = owner.getRef().get();
			Object value;

			// The referent is read again after isAlive because it can be collected in between; a
			// cleared referent yields null without calling block.
			if(context != null)
			{
				Object blockResult = block.invoke(context);

				if(blockResult != null)
				{
					value = blockResult;
				}else{
					value = null;
				}
			}else{
				value = null;
			}

			result = value;

		}else{
			result = null;
		}

		return result;
	}

	WeakContextTask(ContextHolder owner, kotlin.jvm.functions.Function1 block)
	{
		super(0);
		this.owner = owner;
		this.block = block;
	}
}
