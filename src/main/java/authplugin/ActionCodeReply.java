/*
 * Adds nothing to MessageReply and only gives the reply a distinct type.
 */
package authplugin;

import java.util.ArrayList;

import messagechannel.ChannelReply;

public class ActionCodeReply extends MessageReply {
    public ActionCodeReply(ArrayList<Object> wrapped, ChannelReply channelReply) {
        super(wrapped, channelReply);
    }
}
