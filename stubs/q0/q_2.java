// Stand-in for the media library's media metadata, with its builder.
package q0;

public class q_2 {
    public static class a_2 {
    }
}
