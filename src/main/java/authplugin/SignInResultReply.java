/*
 * A MessageReply subtype with no extra members; all sending comes from the base class.
 */
package authplugin;

import java.util.ArrayList;

import messagechannel.ChannelReply;

public class SignInResultReply extends MessageReply {
    public SignInResultReply(ArrayList<Object> wrapped, ChannelReply channelReply) {
        super(wrapped, channelReply);
    }
}
