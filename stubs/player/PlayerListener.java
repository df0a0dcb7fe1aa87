// Stand-in for the player's listener interface.
package player;

public interface PlayerListener {
    void onUpdate(PlaybackUpdate update);
}
