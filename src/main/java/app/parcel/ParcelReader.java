/*
 * Walks a parcelled object field by field: validateHeader returns where the object's data ends,
 * each read method takes a field header the caller already read and leaves the parcel at that
 * field's end, and checkEnd confirms the fields were consumed exactly.
 */
package app.parcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Reads parcelled objects field by field. Each header int holds the field id in its low 16 bits
 * and the field's length in its high 16 bits; 0xFFFF there means the length follows as an int.
 */
public final class ParcelReader {
    public static int readSize(int header, Parcel parcel) {
        // Example: header 0x00080002 gives size 8 by the unsigned shift, while 0xFFFF0002 reads
        // the size from the next int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }

    /** Reads the object's header and returns the position where its data ends. */
    public static int validateHeader(Parcel parcel) {
        int size = readSize(parcel.readInt(), parcel);
        int start = parcel.dataPosition();
        int end = start + size;
        // Rejects a negative extended size, and an object claiming more bytes than the parcel
        // holds.
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Object of size " + size + " does not fit the parcel");
        }
        return end;
    }

    public static String readString(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        // A zero-length field reads as null without touching the parcel.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumps to the field's declared end, whatever readString consumed, so padding is skipped.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static long readLong(int header, Parcel parcel) {
        int end = readSize(header, parcel) + parcel.dataPosition();
        long value = parcel.readLong();
        // Positions by the header's size, not the 8 bytes read, so a longer field is skipped
        // whole.
        parcel.setDataPosition(end);
        return value;
    }

    public static int readInt(int header, Parcel parcel) {
        int end = readSize(header, parcel) + parcel.dataPosition();
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    public static void skipField(int header, Parcel parcel) {
        int size = readSize(header, parcel);
        // Moves past the field unread, so unknown field ids can be ignored.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Fails unless the object's fields were read up to its end exactly. */
    public static void checkEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Object read to " + parcel.dataPosition() + ", not to its end " + end);
        }
    }
}
