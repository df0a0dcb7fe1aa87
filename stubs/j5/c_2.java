// Stand-in for the app-update library's update options: c(type), 0 flexible, 1 immediate.
package j5;

public final class c_2 {
    public final int a;

    private c_2(int a) {
        this.a = a;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
