// Stand-in for the activity library's contract that picks one item with the system photo picker.
package mediacontract;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import mediarequest.MediaRequest;

public class SingleMediaPicker {
    public Intent createIntent(Activity activity, MediaRequest request) {
        return new Intent(MediaStore.ACTION_PICK_IMAGES).setType(request.mediaType.mimeType);
    }

    /** Images of any format. */
    public static final class ImagesOnly {
        public static final ImagesOnly INSTANCE = new ImagesOnly();
        public final String mimeType = "image/*";
    }
}
