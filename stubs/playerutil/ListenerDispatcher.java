// Stand-in for the player's listener set, which hands each event to every listener.
package playerutil;

import player.PlayerListener;

public final class ListenerDispatcher {
    /** One event, delivered to one listener at a time. */
    public interface Event {
        void dispatch(PlayerListener listener);
    }
}
