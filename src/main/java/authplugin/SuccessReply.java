/*
 * A MessageReply whose no-argument success replies with null at index 0 of the wrapped list.
 */
package authplugin;

import java.util.ArrayList;

import messagechannel.ChannelReply;

public class SuccessReply extends MessageReply {
    public SuccessReply(ArrayList<Object> wrapped, ChannelReply channelReply) {
        super(wrapped, channelReply);
    }

    public void success() {
        success(null);
    }
}
