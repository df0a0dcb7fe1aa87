/*
 * Defines lookups over an indexed sequence of event times and the entries in force at a given
 * time.
 */
package app.timeline;

import java.util.List;

/** Entries that apply from timed events on. */
public interface TimedEntries {
    int getEventCount();

    long getEventTime(int index);

    int getNextEventIndex(long time);

    List getEntries(long time);
}
