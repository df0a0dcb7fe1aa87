// Stand-in for the plug-in messenger's method channel: the host receives each named call with its arguments.
package messagechannel;

public interface EventChannel {
    void send(String method, Object arguments, ChannelReply reply);
}
