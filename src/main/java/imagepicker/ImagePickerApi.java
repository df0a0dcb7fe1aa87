/*
 * Declares the channel's message types: two enums, mutable option holders and an error type.
 * Fields are public and start at their defaults, so a new SourceSpec has null source and camera,
 * and a new MediaSelection has false flags and a null limit.
 */
package imagepicker;

import web.host.ChannelError;

/** The messages of the image picker channel. */
public final class ImagePickerApi {
    public enum SourceCamera { REAR, FRONT }

    public enum SourceType { CAMERA, GALLERY }

    /** Where the image comes from; camera is null when the caller has no preference. */
    public static final class SourceSpec {
        public SourceType source;
        public SourceCamera camera;
    }

    /** How the picked images are to be handed back. */
    public static final class ImageOptions {
    }

    /** Whether several items may be picked, through the system photo picker or not, and at most how many. */
    public static final class MediaSelection {
        public boolean allowMultiple;
        public boolean usePhotoPicker;
        /**
         * A boxed Long, so null can mean no limit; SelectionLimits.maxItems then falls back to the
         * platform maximum.
         */
        public Long limit;
    }

    /** An error with a code for the channel. */
    public static final class ImagePickerError extends ChannelError {
        public ImagePickerError(String code, String message) {
            // Details are always null for this error.
            super(code, message, null);
        }
    }
}
