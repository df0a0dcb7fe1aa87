/*
 * Factory pairs an Arguments.Entry with a StateStore in final fields, both stored as given.
 */
package app.host;

import app.args.Arguments;
import app.state.StateStore;

public class HostWrapper {
    public static class Factory {
        public final Arguments.Entry entry;
        public final StateStore store;

        public Factory(Arguments.Entry entry, StateStore store) {
            this.entry = entry;
            this.store = store;
        }
    }
}
