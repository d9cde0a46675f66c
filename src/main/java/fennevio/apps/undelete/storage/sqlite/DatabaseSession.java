package fennevio.apps.undelete.storage.sqlite;

import c.c.b.p;
import c.e.a_2;

public interface DatabaseSession {

	static final a_2 logger = p.a(DatabaseSession.class);

	long count();

	/**
	 * The result is typed as Object, so callers cast it themselves.
	 */
	Object query(String where);
}
