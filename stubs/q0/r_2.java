// Stand-in for the media library's metadata container: keeps the entries it is given.
package q0;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public final List<b_2> entries;

    public r_2(List<? extends b_2> entries) {
        this.entries = new ArrayList<>(entries);
    }

    /** One metadata entry. */
    public interface b_2 extends Parcelable {
        l_2 c();

        byte[] e();

        void u(q_2.a_2 builder);
    }
}
