// Stand-in for ML Kit's log event builder.
package com.google.android.gms.internal.mlkit_common;

public class zzmw {
    public zzlm.Info deleteInfo;

    public zzmw zze(zzlm.Info deleteInfo) {
        this.deleteInfo = deleteInfo;
        return this;
    }
}
