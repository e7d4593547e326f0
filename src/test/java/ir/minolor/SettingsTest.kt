/*
 * Robolectric tests check the About screen's version label and the language setting. Picking
 * Persian in the settings screen must write "fa" to the app's private preferences. Starting the
 * main screen afterwards must switch the default locale and string resources to Persian, while
 * with nothing saved the system locale must stay unchanged.
 */
package ir.minolor

import android.content.Context
import android.widget.RadioButton
import android.widget.TextView
import ir.minolor.Activities.AboutActivity
import ir.minolor.Activities.MainActivity
import ir.minolor.Activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.AppInitializer
import settings.AppSettings
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun aboutShowsTheVersionFromThePackageManager() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("Version 1.0", activity.findViewById<TextView>(R.id.versionText).text.toString())
    }

    @Test
    fun choosingPersianSavesItAndTheNextMainScreenShowsPersian() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<RadioButton>(R.id.persian).performClick()
        // Opens the same private preferences file that AppInitializer names, so the assertion
        // checks what the app actually stored.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences(AppInitializer.PREFERENCES_NAME, Context.MODE_PRIVATE)
        assertEquals("fa", preferences.getString(AppSettings.LANGUAGE, null))
        // The main screen starts only after the choice is saved, so it can apply the stored
        // language.
        val main = startMain()
        assertEquals("fa", Locale.getDefault().language)
        assertEquals("جستجوی برنامه", main.getString(R.string.search_for_an_app))
    }

    @Test
    fun withNothingSavedTheSystemLocaleStays() {
        // Captured before launch, so the comparison shows that starting the main screen left the
        // locale untouched.
        val system = Locale.getDefault()
        val main = startMain()
        assertEquals(system, Locale.getDefault())
        assertEquals("Search for an app", main.getString(R.string.search_for_an_app))
    }
}
