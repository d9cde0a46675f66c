package fennevio.apps.undelete.storage.sqlite.records;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import fennevio.apps.undelete.storage.sqlite.SerialType;

public final class ColumnDef {

	// ============================================================
	// Constants
	// ============================================================

	public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(ColumnDef.class);

	// ============================================================
	// Fields
	// ============================================================

	private SerialType type;
	private boolean haveDefault;

	private boolean nullable;

	private String name;
	private int index;

	// ============================================================
	// Getter/Setter
	// ============================================================

	public final int getIndex() {
		return this.index;
	}

	public final void setType(SerialType type) {
		Intrinsics.checkParameterIsNotNull(type, "<set-?>");
		this.type = type;
	}

	public final SerialType getType() {
		return this.type;
	}

	public final String getName() {
		return this.name;
	}

	public final void setNullable(boolean nullable) {
		this.nullable = nullable;
	}

	public final void setHaveDefault(boolean haveDefault) {
		this.haveDefault = haveDefault;
	}

	/**
	 * True when the column accepts NULL and has no declared default. A NOT NULL column is never
	 * optional.
	 */
	public final boolean isOptional() {
		// Example: a bare TEXT column is optional; TEXT DEFAULT '' and INTEGER NOT NULL are not.
		return !this.haveDefault && this.nullable;
	}

	// ============================================================
	// Constructor
	// ============================================================

	public ColumnDef(int index, SerialType type, String name, boolean nullable, boolean haveDefault) {
		// A null type or name throws here, so both fields start non-null.
		Intrinsics.checkParameterIsNotNull(type, "type");
		Intrinsics.checkParameterIsNotNull(name, "name");
		this.index = index;
		this.type = type;
		this.name = name;
		this.nullable = nullable;
		this.haveDefault = haveDefault;
	}

	// ============================================================
	// Methods
	// ============================================================

	@Override
	@SuppressWarnings("SimplifiableIfStatement")
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ColumnDef)) {
			return false;
		}
		ColumnDef other = (ColumnDef) o;
		return ((this.index == other.index) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual((Object) this.name, (Object) other.name) && (this.nullable == other.nullable) && (this.haveDefault == other.haveDefault));
	}

	@Override
	public int hashCode() {
		// Example: index 1, type hash t, name hash n, nullable and no default gives (((31 + t)*31
		// + n)*31 + 1)*31 + 0.
		int result = this.index * 31;
		SerialType type = this.type;
		int hash = ((type != null ? type.hashCode() : 0) + result) * 31;
		String name = this.name;
		hash = (hash + (name != null ? name.hashCode() : 0)) * 31;
		int nullable = this.nullable ? 1 : 0;
		hash = (nullable + hash) * 31;
		int haveDefault = this.haveDefault ? 1 : 0;
		return hash + haveDefault;
	}

	@Override
	public String toString() {
		return "ColumnDef(index=" + this.index + ", type=" + this.type + ", name=" + this.name + ", nullable=" + this.nullable + ", haveDefault=" + this.haveDefault + ")";
	}

}
