package o8;

/**
 * Keeps the last app update info handed to the caller.
 */
public class UpdateManager {
    public j5.a_2 appUpdateInfo;
}
