package app.core;

/**
 * The app's config; isEnabled() reports whether it is enabled.
 */
public final class AppConfig {
    public boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }
}
