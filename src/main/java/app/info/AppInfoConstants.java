package app.info;

import d.h_2;

/**
 * DEFAULT_OFFSET is assigned once in the static initializer and is always 0.
 */
public final class AppInfoConstants extends h_2 {
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
    }
}
