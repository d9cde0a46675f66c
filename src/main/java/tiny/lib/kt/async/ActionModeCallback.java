package tiny.lib.kt.async;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Adapts ActionMode.Callback to replaceable handler blocks. Each callback forwards to its block
 * and unwraps the Boolean result.
 */
public final class ActionModeCallback implements ActionMode.Callback
{
	@SuppressWarnings("UnusedAssignment")
	public final static c.e.a_2 LOG = c.c.b.p.a(ActionModeCallback.class);

	/**
	 * Defaults are installed first and init runs last, so init can replace any of them through the
	 * setters. The defaults accept create, prepare and clicks, and do nothing on destroy.
	 */
	public ActionModeCallback(c.c.a.b_2<? super ActionModeCallback, ? extends c.bk> init)
	{
		super();
		c.c.b.i.b(init, "init");
		this.itemClickBlock = (c.c.a.c_2) DefaultItemClickHandler.INSTANCE;
		this.createBlock = (c.c.a.c_2) DefaultCreateHandler.INSTANCE;
		this.destroyBlock = (c.c.a.b_2) DefaultDestroyHandler.INSTANCE;
		this.prepareBlock = (c.c.a.c_2) DefaultPrepareHandler.INSTANCE;
		init.a(this);
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item)
	{
		c.c.b.i.b(mode, "mode");
		c.c.b.i.b(item, "item");
		// A block that yields a null Boolean throws NullPointerException on unboxing.
		return this.itemClickBlock.a(mode, item).booleanValue();
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu)
	{
		c.c.b.i.b(mode, "mode");
		c.c.b.i.b(menu, "menu");
		return this.createBlock.a(mode, menu).booleanValue();
	}

	@Override
	public void onDestroyActionMode(ActionMode mode)
	{
		c.c.b.i.b(mode, "mode");
		this.destroyBlock.a(mode);
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu)
	{
		c.c.b.i.b(mode, "mode");
		c.c.b.i.b(menu, "menu");
		return this.prepareBlock.a(mode, menu).booleanValue();
	}

	private c.c.a.c_2<? super ActionMode, ? super MenuItem, ? extends Boolean> itemClickBlock;

	public final void setOnItemClicked(c.c.a.c_2
		<? super ActionMode, ? super MenuItem, ? extends Boolean> block)
	{
		c.c.b.i.b(block, "block");
		this.itemClickBlock = block;
	}

	private c.c.a.c_2<? super ActionMode, ? super Menu, ? extends Boolean> createBlock;

	public final void setOnCreate(c.c.a.c_2<? super ActionMode, ? super Menu, ? extends Boolean> block)
	{
		c.c.b.i.b(block, "block");
		this.createBlock = block;
	}

	private c.c.a.b_2<? super ActionMode, ? extends c.bk> destroyBlock;

	public final void setOnDestroy(c.c.a.b_2<? super ActionMode, ? extends c.bk> block)
	{
		c.c.b.i.b(block, "block");
		this.destroyBlock = block;
	}

	private c.c.a.c_2<? super ActionMode, ? super Menu, ? extends Boolean> prepareBlock;

	public final void setOnPrepare(c.c.a.c_2
		<? super ActionMode, ? super Menu, ? extends Boolean> block)
	{
		c.c.b.i.b(block, "block");
		this.prepareBlock = block;
	}
}
