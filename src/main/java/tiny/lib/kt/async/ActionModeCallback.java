/*
 * Adapts ActionMode.Callback to four replaceable Kotlin function fields, one per callback. The
 * constructor first fills each field with a default handler, then runs the init block on the new
 * instance, so setter calls inside init replace those defaults. Each callback null-checks its
 * arguments and forwards them to the matching field.
 */
package tiny.lib.kt.async;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCallback implements ActionMode.Callback
{
	@SuppressWarnings("UnusedAssignment")
	public final static kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionModeCallback.class);

	public ActionModeCallback(kotlin.jvm.functions.Function1<? super ActionModeCallback, ? extends kotlin.Unit> init)
	{
		super();
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(init, "init");
		this.itemClickBlock = DefaultItemClickHandler.INSTANCE;
		this.createBlock = DefaultCreateHandler.INSTANCE;
		this.destroyBlock = DefaultDestroyHandler.INSTANCE;
		this.prepareBlock = DefaultPrepareHandler.INSTANCE;
		// Must come after the default assignments; running init first would let the defaults
		// overwrite whatever it set.
		init.invoke(this);
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mode, "mode");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
		// booleanValue unboxes the handler's Boolean, so a handler returning null throws
		// NullPointerException here.
		return this.itemClickBlock.invoke(mode, item).booleanValue();
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mode, "mode");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menu, "menu");
		// Returning false from the create block stops the action mode from starting.
		return this.createBlock.invoke(mode, menu).booleanValue();
	}

	@Override
	public void onDestroyActionMode(ActionMode mode)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mode, "mode");
		// The destroy handler's Unit result is discarded.
		this.destroyBlock.invoke(mode);
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mode, "mode");
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menu, "menu");
		return this.prepareBlock.invoke(mode, menu).booleanValue();
	}

	/**
	 * Starts as DefaultItemClickHandler.INSTANCE and changes only through setOnItemClicked.
	 */
	private kotlin.jvm.functions.Function2<? super ActionMode, ? super MenuItem, ? extends Boolean> itemClickBlock;

	/**
	 * Can also be called after construction; the next click uses the new block.
	 */
	public final void setOnItemClicked(kotlin.jvm.functions.Function2
		<? super ActionMode, ? super MenuItem, ? extends Boolean> block)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
		this.itemClickBlock = block;
	}

	private kotlin.jvm.functions.Function2<? super ActionMode, ? super Menu, ? extends Boolean> createBlock;

	public final void setOnCreate(kotlin.jvm.functions.Function2<? super ActionMode, ? super Menu, ? extends Boolean> block)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
		this.createBlock = block;
	}

	/**
	 * Returns Unit rather than Boolean because onDestroyActionMode has no result.
	 */
	private kotlin.jvm.functions.Function1<? super ActionMode, ? extends kotlin.Unit> destroyBlock;

	public final void setOnDestroy(kotlin.jvm.functions.Function1<? super ActionMode, ? extends kotlin.Unit> block)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
		this.destroyBlock = block;
	}

	private kotlin.jvm.functions.Function2<? super ActionMode, ? super Menu, ? extends Boolean> prepareBlock;

	public final void setOnPrepare(kotlin.jvm.functions.Function2
		<? super ActionMode, ? super Menu, ? extends Boolean> block)
	{
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(block, "block");
		this.prepareBlock = block;
	}
}
