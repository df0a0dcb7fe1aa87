/*
 * Lets a subclass read locale data as part of component start-up, before the base start-up runs.
 */
package app.service;

/** A host component whose start-up reads the locale through refreshLocaleInfo(). */
public abstract class LocaleAwareTask extends HostComponent {
    public LocaleAwareTask(ServiceContext host) {
        super(host);
    }

    /**
     * Its boolean result is not read by initializeComponent.
     */
    public abstract boolean refreshLocaleInfo();

    @Override
    public void initializeComponent() {
        // Skips the refresh for a component that already reports itself initialized, so repeat
        // starts do not re-read the locale.
        if (!initialized) {
            refreshLocaleInfo();
        }
        // Runs after the refresh, so the base start-up sees the locale already read.
        super.initializeComponent();
    }
}
