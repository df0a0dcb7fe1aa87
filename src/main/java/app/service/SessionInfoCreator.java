/*
 * Rebuilds a SessionInfo from a Parcel. It reads tagged fields until the end position given by the
 * header, keeps ids 1 to 3 as id, timestamp and type, and skips any other id. newArray supplies
 * typed arrays for the Parcelable machinery.
 */
package app.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

public final class SessionInfoCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // end is the end position of this object's data; fields are read until it.
        int end = ParcelReader.validateHeader(parcel);
        // A field absent from the parcel keeps these defaults: null, 0 and 0.
        String id = null;
        long timestamp = 0;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id; the full header is
            // still passed to each reader.
            switch ((char) header) {
                case 1:
                    id = ParcelReader.readString(header, parcel);
                    break;
                case 2:
                    timestamp = ParcelReader.readLong(header, parcel);
                    break;
                case 3:
                    type = ParcelReader.readInt(header, parcel);
                    break;
                default:
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(end, parcel);
        return new SessionInfo(id, timestamp, type);
    }

    public final Object[] newArray(int size) {
        return new SessionInfo[size];
    }
}
