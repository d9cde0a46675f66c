package tiny.lib.kt.async;

/**
 * Liveness is checked when the task runs, not when it is submitted. A dead or collected owner
 * skips the block and returns null.
 */
final class WeakContextTask extends c.c.b.j implements c.c.a.a_2<Object>
{
	final ContextHolder owner;
	final c.c.a.b_2 block;

	@Override
	public final Object a()
	{
		Object result;
		if(owner.isAlive())
		{
			// The referent can still be collected between isAlive() and this get().
			Object context = owner.getRef().get();
			Object value;

			if(context != null)
			{
				Object blockResult = block.a(context);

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

	WeakContextTask(ContextHolder owner, c.c.a.b_2 block)
	{
		super(0);
		this.owner = owner;
		this.block = block;
	}
}
