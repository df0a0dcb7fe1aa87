// Stand-in for ML Kit's model types.
package com.google.android.gms.internal.mlkit_common;

public enum zzne {
    CUSTOM
}
