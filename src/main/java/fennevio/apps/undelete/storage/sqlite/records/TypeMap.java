/*
 * Stateless handle on TableSchema.TYPE_NAMES, which readColumns uses to map a declared column type
 * to a serial type.
 */
package fennevio.apps.undelete.storage.sqlite.records;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import fennevio.apps.undelete.storage.sqlite.SerialType;
import java.util.Map;

public final class TypeMap {

	// ============================================================
	// Vars
	// ============================================================

	public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(TypeMap.class);

	// ============================================================
	// Cnstr
	// ============================================================

	private TypeMap() {
	}

	// ============================================================
	// Methods
	// ============================================================

	public final Map<String, SerialType> getTypeMap() {
		// Returns the shared map itself, cast from its wildcard value type, so every caller sees
		// the same six entries.
		return (Map<String, SerialType>) TableSchema.TYPE_NAMES;
	}

	/**
	 * Returns a new instance on each call; all instances behave the same.
	 */
	public static final TypeMap create() {
		return new TypeMap();
	}
}
