// Stand-in for the plug-in messenger's reply callback.
package messagechannel;

public interface ChannelReply {
    void reply(Object reply);
}
