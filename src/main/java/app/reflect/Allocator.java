/*
 * Fetches the runtime's Unsafe singleton reflectively and calls its allocateInstance, so the
 * object of cls has default field values: no constructor or field initializer runs.
 */
package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Makes instances without running a constructor, through the runtime's Unsafe. */
public class Allocator {
    public static final Allocator INSTANCE = new Allocator();

    public Object allocate(Class cls) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        // theUnsafe is a private static field, so access is opened first and get(null) reads it
        // without an instance; any failure propagates as Exception.
        field.setAccessible(true);
        Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
        return allocateInstance.invoke(field.get(null), cls);
    }
}
