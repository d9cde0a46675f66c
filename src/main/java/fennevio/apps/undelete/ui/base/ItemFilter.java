package fennevio.apps.undelete.ui.base;

public interface ItemFilter<E> {
	c.e.a_2 log = c.c.b.p.a(ItemFilter.class);

	/**
	 * An item is listed only when every registered filter accepts it.
	 */
	boolean accepts(E item);
}
