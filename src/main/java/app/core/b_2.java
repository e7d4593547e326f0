package app.core;

/**
 * The app's config; n() reports whether it is enabled.
 */
public final class b_2 {
    public boolean enabled;

    public boolean n() {
        return this.enabled;
    }
}
