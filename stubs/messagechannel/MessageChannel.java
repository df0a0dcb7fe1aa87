// Stand-in for the plug-in messenger's channel: its message handler and response types.
package messagechannel;

public class MessageChannel {
    public interface MessageHandler {
        void onMessage(Object message, ChannelReply reply);
    }

    public interface Reply {
        void onJsPrompt(Object response);
    }
}
