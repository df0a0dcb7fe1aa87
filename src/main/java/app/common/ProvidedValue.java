package app.common;

/** A value produced by a ValueFactory. */
public interface ProvidedValue {
}
