/*
 * Holds a single mutable, untyped output field and no behavior.
 */
package app.engine;

public class Engine {
    public Object output;
}
