/*
 * Stores a Bundle under one key as a marshalled Parcel encoded in Base64 without line wraps, and
 * get reverses those steps. Both methods check they run on the worker thread, and set(null) writes
 * a null string, which removes the key so get returns null.
 */
package app.service;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

/** A Bundle in the measurement preferences, kept as its Base64 parcel; null when unset. */
public final class BundlePreference {
    private final PreferencesComponent preferences;
    private final String key;

    public BundlePreference(PreferencesComponent preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public Bundle get() {
        preferences.checkOnWorkerThread();
        String stored = preferences.getPrefs().getString(key, null);
        if (stored == null) {
            return null;
        }
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the position at the end of the data, so it is reset to 0 before
            // readBundle.
            parcel.setDataPosition(0);
            // This class's own loader resolves any Parcelable classes inside the Bundle.
            return parcel.readBundle(getClass().getClassLoader());
        } finally {
            // Runs even when decoding or reading throws, returning the parcel to the pool.
            parcel.recycle();
        }
    }

    public void set(Bundle value) {
        preferences.checkOnWorkerThread();
        String stored = null;
        if (value != null) {
            Parcel parcel = Parcel.obtain();
            parcel.writeBundle(value);
            stored = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            // Recycled only after marshall has copied the bytes out.
            parcel.recycle();
        }
        preferences.getPrefs().edit().putString(key, stored).apply();
    }
}
