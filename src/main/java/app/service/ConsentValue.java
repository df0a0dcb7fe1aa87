/*
 * The three consent states; ConsentSettings.isGranted treats every state except DENIED as granted.
 */
package app.service;

/** One consent type's state; UNINITIALIZED when no source has set it. */
public enum ConsentValue {
    UNINITIALIZED, GRANTED, DENIED
}
