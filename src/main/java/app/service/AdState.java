/*
 * closeSession only clears the public sessionOpen flag; no method here sets it true.
 */
package app.service;

/** The ad service's state: whether an ad session is open. */
public class AdState extends HubPart {
    public boolean sessionOpen;

    public void closeSession() {
        sessionOpen = false;
    }
}
