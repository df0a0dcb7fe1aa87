/*
 * Joins three strings by plain concatenation, so a null argument appears as the text null.
 */
package app.text;

public class Strings {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
