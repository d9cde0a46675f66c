/*
 * Orders storage volumes by path in natural string order, treating a null path as the empty string
 * so such volumes sort first. For example, "/mnt/usb" precedes "/storage/sdcard1".
 */
package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.storage.StorageVolume;

import java.util.Comparator;

public final class VolumeNameComparator implements Comparator {

	@Override
	public int compare( Object volume1, Object volume2 ) {
		String path1 = ((StorageVolume) volume1).getPath();
		if( path1 == null ) {
			path1 = "";
		}

		String path2 = ((StorageVolume) volume2).getPath();
		if( path2 == null ) {
			path2 = "";
		}

		return kotlin.comparisons.ComparisonsKt.compareValues( (Comparable) path1, (Comparable) path2);
	}

	public VolumeNameComparator() {
	}
}
