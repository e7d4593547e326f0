package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Loads the app's preferences once a screen starts, for AppSettings to apply.
 */
public final class AppInitializer {
    public static final String PREFERENCES_NAME = "settings";

    public static SharedPreferences setting;

    public static void initialize(Context context) {
        setting = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
