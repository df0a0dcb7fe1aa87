// Stand-in for the ads library's flag: a key with its default value.
package com.google.android.gms.internal.ads;

public class zzbcc {
    public final Object defaultValue;

    public zzbcc(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
