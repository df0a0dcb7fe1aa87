package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SessionInfoCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // x is the end position of this object's data; fields are read until it.
        int x = ParcelReader.validateHeader(parcel);
        String str = null;
        // Fields absent from the parcel keep these defaults: null, 0, 0.
        long j = 0;
        int i = 0;
        while (parcel.dataPosition() < x) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int; unknown ids are skipped rather
            // than failing.
            switch ((char) readInt) {
                case 1:
                    str = ParcelReader.readString(readInt, parcel);
                    break;
                case 2:
                    j = ParcelReader.readLong(readInt, parcel);
                    break;
                case 3:
                    i = ParcelReader.readInt(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(x, parcel);
        return new SessionInfo(str, j, i);
    }

    public final Object[] newArray(int i) {
        return new SessionInfo[i];
    }
}
