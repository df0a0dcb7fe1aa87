/*
 * Starts image capture for one activity and refuses calls that overlap. A call is first stored by
 * setPendingCall, which refuses a second while pendingReply is set; the caller then answers the
 * refused call through rejectConcurrentCall. launchCamera sends an image-capture intent and asks
 * for the front camera when cameraDevice says so. needsCameraPermission reads the app's requested
 * permissions to decide whether the camera permission must be checked before launching.
 */
package imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import java.util.Arrays;

/** Starts the camera and the pickers for one activity and keeps the one call waiting for its result. */
public class ImagePickerDelegate {
    public enum CameraDevice { REAR, FRONT }

    /**
     * Defaults to REAR, so launchCamera adds no facing extra unless this is set to FRONT.
     */
    public CameraDevice cameraDevice = CameraDevice.REAR;
    public final Activity activity;
    public final PermissionManager permissionManager;
    ImagePickerApi.ImageOptions pendingImageOptions;
    Object pendingVideoOptions;
    /**
     * Non-null while a call waits; this is the flag setPendingCall tests.
     */
    PickImagesReply pendingReply;

    public ImagePickerDelegate(Activity activity) {
        this.activity = activity;
        this.permissionManager = new PermissionManager(activity);
    }

    /** Keeps the call until its result comes; false, keeping nothing, while another call waits. */
    public synchronized boolean setPendingCall(ImagePickerApi.ImageOptions imageOptions, Object videoOptions, PickImagesReply reply) {
        // The test and the three assignments happen under the instance lock, so two threads can't
        // both claim the waiting slot.
        if (pendingReply != null) {
            return false;
        }
        pendingImageOptions = imageOptions;
        pendingVideoOptions = videoOptions;
        pendingReply = reply;
        return true;
    }

    public static void rejectConcurrentCall(PickImagesReply reply) {
        reply.error(new ImagePickerApi.ImagePickerError("already_active", "Image picker is already active"));
    }

    /** An app that declares the camera permission must hold it to start the camera app. */
    public boolean needsCameraPermission() {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest lists none, hence the null check
            // before the search.
            return info.requestedPermissions != null
                    && Arrays.asList(info.requestedPermissions).contains(Manifest.permission.CAMERA);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the method answers false, so no permission is asked
            // for.
            return false;
        }
    }

    public void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraDevice == CameraDevice.FRONT) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        // 2343 is the request code that the activity's result callback must match to route the
        // capture back to this delegate.
        activity.startActivityForResult(intent, 2343);
    }

    /** Checks and asks for permissions through its activity. */
    public static final class PermissionManager {
        public final Activity activity;

        PermissionManager(Activity activity) {
            this.activity = activity;
        }
    }
}
