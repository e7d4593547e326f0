package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the saved settings to a screen before its views are made.
 */
public final class AppSettings {
    /**
     * The chosen language's code, "en" or "fa"; absent until the user chooses one.
     */
    public static final String LANGUAGE = "language";

    /**
     * Makes the saved language the default Locale and the locale of the context's resources. With
     * nothing saved the system locale stays.
     */
    public static void applyTo(Context context, SharedPreferences setting) {
        String language = setting.getString(LANGUAGE, null);
        if (language == null) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
