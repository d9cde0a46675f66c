/*
 * Rebuilds StorageVolume objects from a Parcel for the Parcelable machinery; newArray supplies
 * typed arrays.
 */
package fennevio.apps.undelete.storage;

import android.os.Parcel;
import android.os.Parcelable;

final class StorageVolumeCreator implements Parcelable.Creator
{
	public Object createFromParcel(Parcel source)
	{
		return readVolume(source);
	}

	public Object[] newArray(int size)
	{
		return newVolumeArray(size);
	}

	public StorageVolume readVolume(Parcel parcel)
	{
		StorageVolume volume = new StorageVolume();
		// Fields are read as three strings and then an int, and must follow the exact order in
		// which the volume was written.
		volume.description = parcel.readString();
		volume.path = parcel.readString();
		volume.fileSystem = parcel.readString();
		volume.type = parcel.readInt();
		return volume;
	}

	public StorageVolume[] newVolumeArray(int size)
	{
		return new StorageVolume[size];
	}
}
