package app.runtime;

/** Base of the function objects. */
public abstract class FunctionBase {
}
