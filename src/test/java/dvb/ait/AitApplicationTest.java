/*
 * Writes an AitApplication into a Parcel, reads it back through CREATOR, and checks both fields
 * and the toString format.
 */
package dvb.ait;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AitApplicationTest {
    @Test
    public void parcelRoundTripAndText() {
        Parcel parcel = Parcel.obtain();
        new AitApplication(2, "http://a/b").writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to 0 before reading.
        parcel.setDataPosition(0);
        AitApplication back = AitApplication.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(2, back.controlCode);
        assertEquals("http://a/b", back.url);
        assertEquals("Ait(controlCode=2,url=http://a/b)", back.toString());
    }
}
