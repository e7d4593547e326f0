package ir.minolor

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import ir.minolor.Activities.AboutActivity
import ir.minolor.Activities.AppDetailsActivity
import ir.minolor.Activities.MainActivity
import ir.minolor.Activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Installs a package the way the main screen reads it: a label and the system flag. */
fun installApp(name: String, label: String, system: Boolean = false): PackageInfo {
    val app = ApplicationInfo()
    app.packageName = name
    app.nonLocalizedLabel = label
    app.flags = if (system) ApplicationInfo.FLAG_SYSTEM else 0
    val info = PackageInfo()
    info.packageName = name
    info.applicationInfo = app
    shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
    return info
}

/** Starts MainActivity and waits until its background load has filled the grid and the menu. */
fun startMain(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    for (i in 0 until 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val search = activity.binding.toolbar.menu.findItem(R.id.app_bar_search)
        if (activity.binding.pi.visibility == View.GONE && search?.isVisible == true) return activity
        Thread.sleep(10)
    }
    throw AssertionError("the app list did not load")
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun installApps() {
        installApp("com.example.notes", "Notes")
        installApp("com.example.maps", "Maps")
        installApp("com.vendor.camera", "Camera", system = true)
    }

    private fun labels(activity: MainActivity) = activity.appAdapter.apps.map { it.label }

    private fun search(activity: MainActivity, query: String) {
        activity.searchView.setQuery(query, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startListsInstalledAppsInAThreeColumnGridWithoutSystemApps() {
        val activity = startMain()
        assertTrue(labels(activity).containsAll(listOf("Notes", "Maps")))
        assertFalse(labels(activity).contains("Camera"))
        assertEquals(3, (activity.binding.rvApps.layoutManager as GridLayoutManager).spanCount)
        val shown = (0 until activity.binding.rvApps.childCount).map {
            activity.binding.rvApps.getChildAt(it).findViewById<TextView>(R.id.appLabel).text.toString()
        }
        assertEquals(labels(activity), shown)
        val menu = activity.binding.toolbar.menu
        assertTrue(menu.findItem(R.id.app_bar_search).isVisible)
        assertTrue(menu.findItem(R.id.app_bar_include_system_apps).isVisible)
    }

    @Test
    fun searchMatchesLabelOrPackageNameIgnoringCase() {
        val activity = startMain()
        search(activity, "NOTES")
        assertEquals(listOf("Notes"), labels(activity))
        search(activity, "Example.Maps")
        assertEquals(listOf("Maps"), labels(activity))
    }

    @Test
    fun searchWithoutMatchShowsToastAndKeepsTheList() {
        val activity = startMain()
        search(activity, "notes")
        search(activity, "no such app")
        assertEquals(activity.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Notes"), labels(activity))
    }

    @Test
    fun systemAppItemAddsAndRemovesSystemAppsKeepingTheQuery() {
        val activity = startMain()
        search(activity, "com.")
        val menu = activity.binding.toolbar.menu
        menu.performIdentifierAction(R.id.app_bar_include_system_apps, 0)
        assertTrue(menu.findItem(R.id.app_bar_include_system_apps).isChecked)
        assertEquals(listOf("Notes", "Maps", "Camera").sorted(), labels(activity).sorted())
        menu.performIdentifierAction(R.id.app_bar_include_system_apps, 0)
        assertEquals(listOf("Notes", "Maps").sorted(), labels(activity).sorted())
    }

    @Test
    fun backClosesAnOpenSearchThenLeaves() {
        val activity = startMain()
        activity.searchView.isIconified = false
        activity.onBackPressed()
        assertTrue(activity.searchView.isIconified)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aboutAndSettingsItemsOpenTheirScreens() {
        val activity = startMain()
        val menu = activity.binding.toolbar.menu
        menu.performIdentifierAction(R.id.app_bar_about, 0)
        assertEquals(AboutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        menu.performIdentifierAction(R.id.app_bar_settings, 0)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tappingAnAppOpensItsDetails() {
        val activity = startMain()
        search(activity, "maps")
        activity.binding.rvApps.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AppDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("com.example.maps", started.getStringExtra(AppDetailsActivity.EXTRA_PACKAGE_NAME))
    }
}
