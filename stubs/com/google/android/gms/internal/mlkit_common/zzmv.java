// Stand-in for ML Kit's log event types.
package com.google.android.gms.internal.mlkit_common;

public enum zzmv {
    REMOTE_MODEL_DELETE_ON_DEVICE
}
