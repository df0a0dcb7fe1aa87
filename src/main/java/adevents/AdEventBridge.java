/*
 * Keeps the EventChannel passed to the constructor in a public final field, exactly as given.
 */
package adevents;

import messagechannel.EventChannel;

/**
 * Forwards ad events to the host over its channel.
 */
public final class AdEventBridge {
    public final EventChannel channel;

    public AdEventBridge(EventChannel channel) {
        this.channel = channel;
    }
}
