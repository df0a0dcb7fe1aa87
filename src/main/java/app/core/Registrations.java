/*
 * Registration pairs a Configuration.Params with untyped extras in final fields, stored as given
 * without checks.
 */
package app.core;

import app.settings.Configuration;

public class Registrations {
    public static class Registration {
        public final Configuration.Params params;
        public final Object extras;

        public Registration(Configuration.Params params, Object extras) {
            this.params = params;
            this.extras = extras;
        }
    }
}
