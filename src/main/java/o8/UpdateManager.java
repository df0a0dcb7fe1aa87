/*
 * Holds one mutable AppUpdateInfo field, which is null until something assigns it.
 */
package o8;

/**
 * Keeps the last app update info handed to the caller.
 */
public class UpdateManager {
    public com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo;
}
