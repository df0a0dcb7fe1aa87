// Stand-in for the plug-in binding's asset lookup: b(name) gives the content for an asset name.
package y8;

public interface a_2 {
    String b(String name);

    /** The asset delegate handed to the asset loader. */
    final class a_3 {
        public final a_2 a;

        public a_3(a_2 a) {
            this.a = a;
        }
    }
}
