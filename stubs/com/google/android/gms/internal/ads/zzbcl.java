// Stand-in for the ads library's flag list.
package com.google.android.gms.internal.ads;

public class zzbcl {
    public static final zzbcc zzlq = new zzbcc(Boolean.FALSE);
}
