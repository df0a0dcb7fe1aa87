// Stand-in for the measurement runtime's named function: a name and the callable it runs.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Callable;

public class zzx implements Callable {
    public final String name;
    public final Callable callable;

    public zzx(String name, Callable callable) {
        this.name = name;
        this.callable = callable;
    }

    @Override
    public Object call() throws Exception {
        return callable.call();
    }
}
