/*
 * Only namespaces the nested Entry type, which has no fields or methods.
 */
package app.args;

public class Arguments {
    public static class Entry {
    }
}
