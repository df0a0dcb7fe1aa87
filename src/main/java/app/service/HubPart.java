/*
 * Marks a part of the hub as usable; ServiceHub.checkInitialized refuses any HubPart whose flag is
 * false.
 */
package app.service;

/** A part of the ServiceHub; the hub's guards refuse it until it is initialised. */
public class HubPart {
    /**
     * Starts false; the ServiceHub constructor sets it for the four parts it creates.
     */
    public boolean initialized;
}
