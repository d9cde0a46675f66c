/*
 * Describes one app whose data the program handles. It holds a type code, a package id, string and
 * drawable resource ids to show by default, fallback ids for when the app cannot be loaded, and a
 * predicate on its PackageInfo. load(ctx) is the step that fills the mutable label, description,
 * icon and info; until then they stay null unless a setter is used. When the package resolves,
 * each text or icon comes from its default id if nonzero, else from the package, and the
 * predicate's verdict is returned. Any exception instead fills them from fallback or default ids
 * and returns false. equals, hashCode and toString cover only the nine constructor values.
 */
package fennevio.apps.undelete.storage.sqlite.records;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AppDataApplication {

    // ============================================================
    // Vars
    // ============================================================

    public static final KClass KOTLIN_CLASS = Reflection.getOrCreateKotlinClass(AppDataApplication.class);
    /**
     * Applied to the resolved PackageInfo at the end of a successful load, and its result is
     * load's return value; reached through the static getValidator.
     */
    private final Function1<? super PackageInfo, ? extends Boolean> validator;
    /**
     * Resource ids where 0 means unset; load then takes the label, version name or icon from the
     * installed package instead.
     */
    private final int defaultDescription;
    private final int defaultIcon;
    private final int defaultName;
    /**
     * Read only by load's catch branch, where 0 means use the matching default id.
     */
    private final int fallBackDescription;
    private final int fallBackIcon;
    private final int fallBackName;
    private final String id;
    private final int type;
    /**
     * Display state filled by load or the setters; it is not part of equals or hashCode, so two
     * entries with different loaded texts still compare equal.
     */
    private CharSequence description;
    private Drawable icon;
    private PackageInfo info;
    private CharSequence label;

    // ============================================================
    // Getter
    // ============================================================

    public final int getType() {
        return this.type;
    }

    // ============================================================
    // AppDataApplication()
    // ============================================================

    public AppDataApplication(int type, String id, int defaultName, int defaultDescription, int defaultIcon, int fallBackName, int fallBackDescription, int fallBackIcon, Function1<? super PackageInfo, ? extends Boolean> valid) {
        // A null id or validator throws here; the int ids are taken as given, with 0 meaning
        // unset.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(valid, "valid");
        this.type = type;
        this.id = id;
        this.defaultName = defaultName;
        this.defaultDescription = defaultDescription;
        this.defaultIcon = defaultIcon;
        this.fallBackName = fallBackName;
        this.fallBackDescription = fallBackDescription;
        this.fallBackIcon = fallBackIcon;
        this.validator = valid;
    }

    // Default-arguments constructor: each set bit in mask marks an omitted parameter.
    public AppDataApplication(int type, String id, int defaultName, int defaultDescription, int defaultIcon, int fallBackName, int fallBackDescription, int fallBackIcon, Function1 valid, int mask, DefaultConstructorMarker marker) {
        // Bit 1<<2 defaults defaultName and each next bit the next parameter, ending with 256 for
        // the validator; type and id have no bits. E.g. the registry's 384 = 256 + 128 forces
        // fallBackIcon to 0 and the validator to AcceptAllFilter.INSTANCE, whatever was passed in
        // those slots.
        this(type, id, (mask & 4) != 0 ? 0 : defaultName, (mask & 8) != 0 ? 0 : defaultDescription, (mask & 16) != 0 ? 0 : defaultIcon, (mask & 32) != 0 ? 0 : fallBackName, (mask & 64) != 0 ? 0 : fallBackDescription, (mask & 128) != 0 ? 0 : fallBackIcon, (mask & 256) != 0 ? AcceptAllFilter.INSTANCE : valid);
    }

    public final int getDefaultName() {
        return this.defaultName;
    }

    public final int getDefaultDescription() {
        return this.defaultDescription;
    }

    public final int getDefaultIcon() {
        return this.defaultIcon;
    }

    // ============================================================
    // Getter / Setter
    // ============================================================

    public final CharSequence getLabel() {
        return this.label;
    }

    public final void setLabel(CharSequence charSequence) {
        this.label = charSequence;
    }

    public final void setIcon(Drawable drawable) {
        this.icon = drawable;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final void setDescription(CharSequence charSequence) {
        this.description = charSequence;
    }

    public final CharSequence getDescription() {
        return this.description;
    }

    public final void setInfo(PackageInfo packageInfo) {
        this.info = packageInfo;
    }

    public final PackageInfo getInfo() {
        return this.info;
    }

    /**
     * True once load has resolved the package or setInfo got a non-null value; it stays true even
     * if load fails after that step, since the catch branch does not clear info.
     */
    public final boolean hasInfo() {
        return this.info != null;
    }

    // ============================================================
    // Methods
    // ============================================================

    public final boolean load(Context ctx) {
        boolean success;
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        try {
            // The lookup uses flags 0; an id that is not installed makes it throw, which sends
            // control to the catch branch rather than the else below.
            PackageInfo info = ctx.getPackageManager().getPackageInfo(this.id, 0);
            if (info != null) {
                PackageInfo pkgInf = info;
                this.setInfo(pkgInf);
                // Name, description and icon are each chosen on their own: a nonzero default id
                // wins over what the package supplies.
                if (this.getDefaultName() != 0) {
                    this.setLabel(ctx.getString(this.getDefaultName()));
                } else {
                    CharSequence loadedLabel = pkgInf.applicationInfo.loadLabel(ctx.getPackageManager());
                    if (loadedLabel == null) {
                        loadedLabel = ctx.getString(this.getDefaultName());
                    }
                    this.setLabel(loadedLabel);
                }
                if (this.getDefaultDescription() != 0) {
                    this.setDescription(ctx.getString(this.getDefaultDescription()));
                } else {
                    // The package's versionName serves as the description and can be null.
                    this.setDescription(pkgInf.versionName);
                }
                if (this.getDefaultIcon() != 0) {
                    this.setIcon(ctx.getResources().getDrawable(this.getDefaultIcon()));
                } else {
                    this.setIcon(pkgInf.applicationInfo.loadIcon(ctx.getPackageManager()));
                }
                if (this.getInfo() == null) {
                    throw new RuntimeException();
                }
                // Reached only when every lookup above succeeded; from here the validator's
                // verdict alone decides the result.
                success = getValidator(this).invoke(pkgInf);
            } else {
                success = false;
            }
        } catch (Exception e) {
            // Any exception in the try lands here, possibly after setInfo already ran. Each field
            // takes its fallback id if nonzero, else its default id, and is written directly
            // rather than through the setters.
            if (this.fallBackIcon != 0) {
                this.icon = ctx.getResources().getDrawable(this.fallBackIcon);
            } else {
                this.icon = ctx.getResources().getDrawable(this.defaultIcon);
            }
            if (this.fallBackName != 0) {
                this.label = ctx.getString(this.fallBackName);
            } else {
                this.label = ctx.getString(this.defaultName);
            }
            if (this.fallBackDescription != 0) {
                this.description = ctx.getString(this.fallBackDescription);
            } else {
                this.description = ctx.getString(this.defaultDescription);
            }
            success = false;
        }
        return success;
    }

    /**
     * Static accessor used by load; it narrows the stored wildcard function type so that invoke
     * yields a Boolean.
     */
    public static final Function1<PackageInfo, Boolean> getValidator(AppDataApplication app) {
        return (Function1<PackageInfo, Boolean>) app.validator;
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
        if (!(o instanceof AppDataApplication)) {
            return false;
        }
        AppDataApplication other = (AppDataApplication) o;
        // Compares the nine constructor values in order. The validator goes through its own
        // equals, so two entries built with the omitted default both hold AcceptAllFilter.INSTANCE
        // and match on it.
        return ((this.type == other.type) && Intrinsics.areEqual((Object) this.id, (Object) other.id) && (this.defaultName == other.defaultName) && (this.defaultDescription == other.defaultDescription) && (this.defaultIcon == other.defaultIcon) && (this.fallBackName == other.fallBackName) && (this.fallBackDescription == other.fallBackDescription) && (this.fallBackIcon == other.fallBackIcon) && Intrinsics.areEqual(this.validator, other.validator));
    }

    @Override
    public int hashCode() {
        int hashCode;
        int result = this.type * 31;
        String id = this.id;
        if (id != null) {
            hashCode = id.hashCode();
        } else {
            hashCode = 0;
        }
        // Folds the values as value*31 + next, then adds the validator's hash after the last
        // multiply. As a result type is weighted 31^8, the id's hash 31^7, fallBackIcon 31 and the
        // validator 1.
        return ((this.validator != null ? this.validator.hashCode() : 0) + ((((((((((((((result + hashCode) * 31) + this.defaultName) * 31) + this.defaultDescription) * 31) + this.defaultIcon) * 31) + this.fallBackName) * 31) + this.fallBackDescription) * 31) + this.fallBackIcon) * 31));
    }

    @Override
    public String toString() {
        // Prints the validator under the label valid, its constructor parameter name.
        return "AppDataApplication(type=" + this.type + ", id=" + this.id + ", defaultName=" + this.defaultName + ", defaultDescription=" + this.defaultDescription + ", defaultIcon=" + this.defaultIcon + ", fallBackName=" + this.fallBackName + ", fallBackDescription=" + this.fallBackDescription + ", fallBackIcon=" + this.fallBackIcon + ", valid=" + this.validator + ")";
    }
}
