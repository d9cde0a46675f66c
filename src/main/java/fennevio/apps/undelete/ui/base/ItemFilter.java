/*
 * Predicate that decides whether a sorted-list item is shown.
 */
package fennevio.apps.undelete.ui.base;

public interface ItemFilter<E> {
	kotlin.reflect.KClass log = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemFilter.class);

	boolean accepts(E item);
}
