/*
 * Builds the Intent that opens ScanActivity, carrying the volume, the deep-scan choice and an
 * optional file-type filter. Getters expose the tag, the extra keys and the sort-changed event
 * name defined on ScanActivity. Instances come only from create(), since the constructor is
 * private.
 */
package fennevio.apps.undelete.ui;

import android.content.Intent;
import android.os.Parcelable;

import fennevio.apps.undelete.storage.FileType;
import fennevio.apps.undelete.storage.StorageVolume;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tiny.lib.misc.embedded.IntentUtils;

public final class ScanIntents
    {
    public static final kotlin.reflect.KClass LOG = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScanIntents.class);
    
    public static final ScanIntents create()
        {
        return new ScanIntents();
        }
    
    public final String getTag()
        {
        return ScanActivity.TAG;
        }
    
    public final String getVolumeExtra()
        {
        return ScanActivity.EXTRA_VOLUME;
        }
    
    public final String getDeepScanExtra()
        {
        return ScanActivity.EXTRA_DEEP_SCAN;
        }
    
    public final String getFileTypesExtra()
        {
        return ScanActivity.EXTRA_FILE_TYPES;
        }
    
    public final String getSortChangedEvent()
        {
        return ScanActivity.EVENT_SORT_CHANGED;
        }
    
    public final Intent buildIntent(StorageVolume volume, boolean deepScan, List<? extends FileType> filterTypes)
        {
        Intrinsics.checkParameterIsNotNull(volume, "volume");
        Intent intent = IntentUtils.getIntent(ScanActivity.class).putExtra(this.getVolumeExtra(), (Parcelable)volume)
                .putExtra(this.getDeepScanExtra(), deepScan);
        String typesExtra = this.getFileTypesExtra();
        // file types travel as their ordinals
        int[] typeOrdinals;
        // A null filter is stored as a null int array, which a reader can tell apart from an empty
        // filter of length 0.
        if(filterTypes != null)
            {
            List typeList = (List)filterTypes;
            int[] ordinals = new int[typeList.size()];
            for(Number number : kotlin.collections.CollectionsKt.getIndices((Collection) typeList))
                {
                int index = number.intValue();
                // Order is kept: a filter whose types have ordinals 3 and 0 becomes {3, 0}. A
                // reader must map these back through the enum's constant order, so reordering
                // FileType constants changes what a built intent means.
                ordinals[index] = ((FileType)typeList.get(index)).ordinal();
                }
            typeOrdinals = ordinals;
            }
        else
            {
            typeOrdinals = null;
            }
        Intent result = intent.putExtra(typesExtra, typeOrdinals);
        Intrinsics.checkExpressionValueIsNotNull(result, "IntentUtils.getIntent(ja\u2026 s\n                    })");
        return result;
        }
    
    private ScanIntents()
        {
        }
    }
