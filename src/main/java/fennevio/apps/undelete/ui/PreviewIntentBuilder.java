/*
 * Builds the Intent that opens PreviewActivity for one file, identified by its volume index
 * together with the StorageVolume it belongs to.
 */
package fennevio.apps.undelete.ui;

import android.content.Intent;
import android.os.Parcelable;

import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.StorageVolume;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import tiny.lib.kt.android.ActivityExtensions;

public final class PreviewIntentBuilder {
    public static final KClass kotlinClass = Reflection.getOrCreateKotlinClass(PreviewIntentBuilder.class);
    
    /**
     * file must be non-null, while volume is not checked. The index goes under RecoveryManager's
     * file-index key, and the volume is put as a Parcelable under ScanActivity's volume key.
     */
    public final Intent createIntent(FileObject file, StorageVolume volume) {
        Intrinsics.checkParameterIsNotNull(file, "file");

        Intent intent = ActivityExtensions.intentFor(PreviewActivity.class, null, 1)
                .putExtra(fennevio.apps.undelete.util.RecoveryManager.holder.getFileIndexKey(), file.getVolumeIndex())
                .putExtra(ScanActivity.extraKeys.getVolumeExtra(), (Parcelable) volume);
        Intrinsics.checkExpressionValueIsNotNull(intent, "javaClass<PreviewActivit\u2026ity.EXTRA_VOLUME, volume)");
        return intent;
    }
    
    /**
     * This is the only way to get an instance, since the constructor is private.
     */
    public static final PreviewIntentBuilder create() {
        return new PreviewIntentBuilder();
    }
    
    private PreviewIntentBuilder() {}
}
