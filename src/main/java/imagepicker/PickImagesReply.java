/*
 * Sends a pick call's error over the channel in PigeonSupport's list form.
 */
package imagepicker;

import java.util.ArrayList;

import messagechannel.ChannelReply;
import pigeonsupport.PigeonSupport;

/** The messenger's reply to one pick call. */
public class PickImagesReply {
    public final ArrayList<Object> wrapped;
    public final ChannelReply channelReply;

    public PickImagesReply(ArrayList<Object> wrapped, ChannelReply channelReply) {
        this.wrapped = wrapped;
        this.channelReply = channelReply;
    }

    public void error(ImagePickerApi.ImagePickerError error) {
        // ImagePickerError is a ChannelError, so the list holds its code, its message and null
        // details.
        channelReply.reply(PigeonSupport.wrapError(error));
    }
}
