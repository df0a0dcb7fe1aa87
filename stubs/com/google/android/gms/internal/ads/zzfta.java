// Stand-in for the ads library's overlay event: numeric code and token.
package com.google.android.gms.internal.ads;

public class zzfta {
    private final int code;
    private final String token;

    public zzfta(int code, String token) {
        this.code = code;
        this.token = token;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return token;
    }
}
