/*
 * Rebuilds the fast-scan part of a parcel in the order writeTypeSpecific wrote it: the result
 * code, then an offset count and that many longs. FileObjectCreator reads the common fields that
 * follow.
 */
package fennevio.apps.undelete.storage;

import android.os.Parcel;
import android.os.Parcelable;

import fennevio.apps.undelete.storage.base.ResultCode;

final class FastScanCreator
        implements Parcelable.Creator<FastScanFileObject> {
    @Override
    public FastScanFileObject createFromParcel(Parcel source) {
        return readFrom(source);
    }

    @Override
    public FastScanFileObject[] newArray(int size) {
        return newFastScanArray(size);
    }

    public FastScanFileObject readFrom(Parcel source) {
        FastScanFileObject res = new FastScanFileObject();

        res.blocks = ResultCode.fromCode(source.readInt());

        int offsetsSize = source.readInt();
        // A count of 0 leaves offsetMap null, so translate returns -1 for every block.
        if (offsetsSize != 0) {
            res.offsetMap = new BlockOffsetMap(offsetsSize);

            source.readLongArray(res.offsetMap.offsets);
        }


        return res;
    }

    public FastScanFileObject[] newFastScanArray(int size) {
        return new FastScanFileObject[size];
    }
}
