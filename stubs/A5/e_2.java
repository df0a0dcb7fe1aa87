// Stand-in for the media library's metadata decoder base class.
package A5;

import java.nio.ByteBuffer;

public abstract class e_2 {
    public final int type;

    public e_2(int type) {
        this.type = type;
    }

    public abstract q0.r_2 w(e1.a_2 inputBuffer, ByteBuffer byteBuffer);
}
