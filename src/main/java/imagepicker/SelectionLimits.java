/*
 * Works out how many items one media selection may return.
 */
package imagepicker;

import android.os.Build;
import android.provider.MediaStore;

public final class SelectionLimits {
    /** The selection's limit, else the most the system photo picker takes. */
    public static int maxItems(ImagePickerApi.MediaSelection selection) {
        if (selection.limit != null) {
            // intValue truncates, so a limit above Integer.MAX_VALUE wraps.
            return selection.limit.intValue();
        }
        // getPickImagesMaxLimit exists from API 33, so older releases get no upper bound.
        return Build.VERSION.SDK_INT >= 33 ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
    }
}
