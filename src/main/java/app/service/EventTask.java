/*
 * A Runnable that hands an event name and its parameters to the overlay controller's listener when
 * run, doing nothing while no listener is set.
 */
package app.service;

import app.overlay.OverlayController;
import java.util.HashMap;

/** Delivers a named event with its parameters to the overlay controller's listener. */
public class EventTask implements Runnable {
    private final OverlayController controller;
    private final String name;
    private final HashMap params;

    public EventTask(OverlayController controller, String name, HashMap params, int kind) {
        this.controller = controller;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        // The listener is read at run time, not at construction, so one set or cleared after
        // posting takes effect.
        if (controller.listener != null) {
            controller.listener.accept(name, params);
        }
    }
}
