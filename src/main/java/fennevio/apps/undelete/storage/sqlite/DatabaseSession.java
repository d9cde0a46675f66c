/*
 * Declares a row count and a query filtered by a where string that returns an untyped result.
 */
package fennevio.apps.undelete.storage.sqlite;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public interface DatabaseSession {

	static final KClass logger = Reflection.getOrCreateKotlinClass(DatabaseSession.class);

	long count();

	Object query(String where);
}
