/*
 * A MessageReply subtype that adds nothing; TaskResultRelay answers through it.
 */
package authplugin;

import java.util.ArrayList;

import messagechannel.ChannelReply;

public class EnrollReply extends MessageReply {
    public EnrollReply(ArrayList<Object> wrapped, ChannelReply channelReply) {
        super(wrapped, channelReply);
    }
}
