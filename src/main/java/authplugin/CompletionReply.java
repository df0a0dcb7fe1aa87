/*
 * A MessageReply subtype with no behaviour of its own; it only gives the reply a separate type.
 */
package authplugin;

import java.util.ArrayList;

import messagechannel.ChannelReply;

public class CompletionReply extends MessageReply {
    public CompletionReply(ArrayList<Object> wrapped, ChannelReply channelReply) {
        super(wrapped, channelReply);
    }
}
