/*
 * A MessageReply subtype that adds nothing and only marks the kind of reply.
 */
package authplugin;

import java.util.ArrayList;

import messagechannel.ChannelReply;

public class CredentialResultReply extends MessageReply {
    public CredentialResultReply(ArrayList<Object> wrapped, ChannelReply channelReply) {
        super(wrapped, channelReply);
    }
}
