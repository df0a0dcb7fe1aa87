/*
 * A MessageReply subtype with no extra members; success and error come from the base class.
 */
package authplugin;

import java.util.ArrayList;

import messagechannel.ChannelReply;

public class EmptyResultReply extends MessageReply {
    public EmptyResultReply(ArrayList<Object> wrapped, ChannelReply channelReply) {
        super(wrapped, channelReply);
    }
}
