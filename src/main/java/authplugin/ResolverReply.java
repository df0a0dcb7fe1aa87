/*
 * A MessageReply subtype that adds nothing; TaskCompletionRelay answers through it.
 */
package authplugin;

import java.util.ArrayList;

import messagechannel.ChannelReply;

public class ResolverReply extends MessageReply {
    public ResolverReply(ArrayList<Object> wrapped, ChannelReply channelReply) {
        super(wrapped, channelReply);
    }
}
