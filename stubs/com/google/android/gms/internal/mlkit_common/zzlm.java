// Stand-in for ML Kit's model-delete info builder.
package com.google.android.gms.internal.mlkit_common;

public class zzlm {
    private zzne modelType;
    private boolean success;

    public zzlm zzb(zzne modelType) {
        this.modelType = modelType;
        return this;
    }

    public zzlm zza(boolean success) {
        this.success = success;
        return this;
    }

    public Info zzc() {
        return new Info(modelType, success);
    }

    public static final class Info {
        public final zzne modelType;
        public final boolean success;

        Info(zzne modelType, boolean success) {
            this.modelType = modelType;
            this.success = success;
        }
    }
}
