// Stand-in for the player's state update handed to listeners.
package player;

public class PlaybackUpdate {
}
