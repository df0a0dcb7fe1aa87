// Stand-in for the activity library's contract that picks several items with the system photo picker.
package mediacontract;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import mediarequest.MediaRequest;

public class MultipleMediaPicker {
    private final int maxItems;

    public MultipleMediaPicker(int maxItems) {
        this.maxItems = maxItems;
    }

    public Intent createIntent(Activity activity, MediaRequest request) {
        return new SingleMediaPicker().createIntent(activity, request)
                .putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems);
    }
}
