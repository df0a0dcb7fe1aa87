// Stand-in for the Kotlin runtime's unit value.
package i9;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }
}
