// Stand-in for the media library's bit reader over a byte array (most significant bit first).
package V0;

public final class J_2 {
    private final byte[] data;
    private final int limit;
    private int bitPosition;

    public J_2(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Current byte position. */
    public int d() {
        return this.bitPosition / 8;
    }

    /** Reads the next bits as an unsigned number. */
    public int g(int bits) {
        int result = 0;
        for (int i = 0; i < bits; i++) {
            if (this.bitPosition >= this.limit * 8) {
                throw new IllegalStateException("Read past the limit");
            }
            int bit = (this.data[this.bitPosition / 8] >> (7 - this.bitPosition % 8)) & 1;
            result = (result << 1) | bit;
            this.bitPosition++;
        }
        return result;
    }

    /** Reads bytes into dst. */
    public void j(int length, byte[] dst) {
        for (int i = 0; i < length; i++) {
            dst[i] = (byte) g(8);
        }
    }

    /** Sets the position in bits. */
    public void m(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    /** Skips bits. */
    public void o(int bits) {
        this.bitPosition += bits;
    }

    /** Skips bytes. */
    public void p(int bytes) {
        this.bitPosition += bytes * 8;
    }
}
