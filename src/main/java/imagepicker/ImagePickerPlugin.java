/*
 * Keeps the attached activity and a delegate made for it together; each ActivityState builds its
 * own ImagePickerDelegate, and activityState is null until assigned.
 */
package imagepicker;

import android.app.Activity;

/** The image picker plug-in; it can pick only while the host has attached an activity. */
public class ImagePickerPlugin {
    public ActivityState activityState;

    public static final class ActivityState {
        public final Activity activityBinding;
        public final ImagePickerDelegate delegate;

        public ActivityState(Activity activity) {
            this.activityBinding = activity;
            this.delegate = new ImagePickerDelegate(activity);
        }
    }
}
