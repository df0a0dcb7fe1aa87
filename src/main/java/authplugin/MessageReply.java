/*
 * Each call sends one reply over the ChannelReply: success sends the filled wrapped list, and
 * error sends a list built from the throwable.
 */
package authplugin;

import java.util.ArrayList;

import messagechannel.ChannelReply;

/**
 * Answers one messenger call: a success fills the wrapped list with the value at index 0, a failure
 * sends the error list.
 */
public class MessageReply {
    public final ArrayList<Object> wrapped;
    public final ChannelReply channelReply;

    public MessageReply(ArrayList<Object> wrapped, ChannelReply channelReply) {
        this.wrapped = wrapped;
        this.channelReply = channelReply;
    }

    public void success(Object value) {
        // Inserting at 0 shifts anything already in wrapped; with an empty list the reply is just
        // [value].
        wrapped.add(0, value);
        channelReply.reply(wrapped);
    }

    public void error(Throwable e) {
        // The error list comes from AuthMessages.wrapError, so wrapped is left as it is on
        // failure.
        channelReply.reply(AuthMessages.wrapError(e));
    }
}
