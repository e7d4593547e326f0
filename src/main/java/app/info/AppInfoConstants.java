/*
 * DEFAULT_OFFSET is 0, set in a static block, so never compile-time inlined.
 */
package app.info;

public final class AppInfoConstants {
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
    }
}
