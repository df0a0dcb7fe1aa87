/*
 * A static-only helper; build changes the caller's builder, which keeps both appended strings
 * afterwards.
 */
package web.host;

public final class StringHelper {
    /** Appends both strings to the builder and returns its text. */
    public static String build(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }
}
