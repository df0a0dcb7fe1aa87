// Stand-in for the player's analytics listener.
package analytics;

import player.PlayerListener;

public interface PlaybackAnalyticsListener extends PlayerListener {
    void onPlayerEvent();

    /** When an event happened in the playback. */
    class PlaybackEventTime {
    }
}
