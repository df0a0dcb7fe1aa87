/*
 * Mutable state read by EventTask, which drops an event when listener is null at the moment it
 * runs.
 */
package app.overlay;

import java.util.Map;
import java.util.function.BiConsumer;

/** State of an overlay ad: its token, session and active flag, and where its events go. */
public class OverlayController {
    public String token;
    public Object session;
    public boolean active;
    public BiConsumer<String, Map> listener;
}
