package fennevio.apps.undelete.storage;

import android.os.Parcel;
import android.os.Parcelable;

final class DeepScanCreator
        implements Parcelable.Creator<DeepScanFileObject> {
    /**
     * Reads only the index, the one deep-scan field. FileObjectCreator reads the rest.
     */
    @Override
    public DeepScanFileObject createFromParcel(Parcel source) {
        DeepScanFileObject res = new DeepScanFileObject();
        res.index = source.readInt();
        return res;
    }

    @Override
    public DeepScanFileObject[] newArray(int size) {
        return new DeepScanFileObject[size];
    }
}
