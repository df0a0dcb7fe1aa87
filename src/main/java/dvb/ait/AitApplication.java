/*
 * Carries one application found in an application information table, its control code and URL, as
 * a Media3 metadata entry. It can cross a Parcel: writeToParcel writes the URL and then the
 * control code, and CREATOR reads them back in that order. It wraps no other metadata format and
 * adds nothing to MediaMetadata.
 */
package dvb.ait;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

import java.util.Objects;

import web.host.StringHelper;

public final class AitApplication implements Metadata.Entry {
    public static final Parcelable.Creator<AitApplication> CREATOR = new Parcelable.Creator<AitApplication>() {
        @Override
        public final AitApplication createFromParcel(Parcel parcel) {
            // A null URL in the parcel throws NullPointerException here instead of giving an entry
            // without a URL.
            String url = Objects.requireNonNull(parcel.readString());
            int controlCode = parcel.readInt();
            return new AitApplication(controlCode, url);
        }

        @Override
        public final AitApplication[] newArray(int size) {
            return new AitApplication[size];
        }
    };
    public final int controlCode;
    public final String url;

    public AitApplication(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final Format getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ait(controlCode=");
        sb.append(this.controlCode);
        sb.append(",url=");
        return StringHelper.build(sb, this.url, ")");
    }

    @Override
    public final void populateMediaMetadata(MediaMetadata.Builder builder) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Must stay in step with createFromParcel, which reads the string first and the int
        // second.
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }
}
