/*
 * A call log row kept in memory. count returns the id given at construction, and query looks up a
 * column value by name in the given map.
 */
package fennevio.apps.undelete.ui.fragments.restore;

import fennevio.apps.undelete.storage.sqlite.DatabaseSession;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.Map;

public final class CallLogEntry implements DatabaseSession {
   public static final KClass TYPE_LOG = Reflection.getOrCreateKotlinClass(CallLogEntry.class);
   private long id;
   private final Map<String, ? extends Object> values;

   @Override
   public long count() {
      return this.id;
   }

   @Override
   public Object query(String name) {
      // A name missing from the map yields whatever the map's get returns for an absent key.
      return this.values.get(name);
   }

   public CallLogEntry(long which, Map<String, ? extends Object> values) {
      this.id = which;
      this.values = values;
   }
}
