/*
 * Builds a parcel by hand in the header-and-length layout that SessionInfoCreator reads. It checks
 * which SessionInfo fields are filled, that a field the creator does not use is skipped, and that
 * a wrong outer length is rejected.
 */
package app.service;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionInfoCreatorTest {
    /**
     * Writes a header with the high 16 bits set around id, then a placeholder int, then the body.
     * The placeholder is then overwritten with the body's byte length plus error, and the position
     * returns to the end so writing can continue.
     */
    static void field(Parcel p, int id, int error, Runnable body) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        int start = p.dataPosition();
        body.run();
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start + error);
        p.setDataPosition(end);
    }

    static Object read(int error) {
        Parcel p = Parcel.obtain();
        field(p, 20, error, () -> {
            field(p, 1, 0, () -> p.writeString("s1"));
            // These short headers carry the size in the high half and the id in the low half: id 2
            // holds an 8-byte long, while ids 9 and 3 hold 4-byte ints and only id 3 is expected
            // to be read.
            p.writeInt(8 << 16 | 2);
            p.writeLong(42L);
            p.writeInt(4 << 16 | 9);
            p.writeInt(7);
            p.writeInt(4 << 16 | 3);
            p.writeInt(5);
        });
        p.setDataPosition(0);
        return new SessionInfoCreator().createFromParcel(p);
    }

    @Test
    public void readsFieldsAndSkipsUnknown() {
        SessionInfo info = (SessionInfo) read(0);
        assertEquals("s1", info.id);
        assertEquals(42L, info.timestamp);
        assertEquals(5, info.type);
    }

    @Test
    public void wrongEndFails() {
        // An error of -4 records an outer length four bytes short, so the end the reader computes
        // no longer matches where the fields finish.
        assertThrows(BadParcelableException.class, () -> read(-4));
    }
}
