/*
 * Lists installed apps in a three-column grid, with a search box and a toggle for system apps.
 * onCreate applies settings, binds the layout by hand and starts loading in the background.
 * loadApps builds the full list, fills the adapter on the UI thread and refreshes the menu, whose
 * search and toggle items stay hidden until the list exists. Each text change then calls
 * filterApps, which narrows the stored list by label or package name.
 */
package ir.minolor.Activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.info.AppInfo
import base.BaseActivity
import databinding.ActivityMainBinding
import ir.minolor.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ir.minolor.listeners.AboutMenuItemListener
import ir.minolor.listeners.MainMenuItemListener
import settings.AppInitializer
import settings.AppSettings
import adapter.AppAdapter
import java.util.Locale

class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding
    lateinit var appAdapter: AppAdapter
    lateinit var searchView: SearchView
    lateinit var searchViewItem: MenuItem
    lateinit var includeSystemAppsViewItem: MenuItem
    /**
     * Full unfiltered list, set once by loadApps. filterApps and onPrepareOptionsMenu check that
     * it is initialized before using it.
     */
    lateinit var list: ArrayList<AppInfo>
    @JvmField var query = ""
    /**
     * Read when the first adapter is built and when the menu item's checked state is set.
     */
    @JvmField var includeSystemApps = false

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onBackPressed() {
        // Unless the search view is iconified, back iconifies it instead of leaving the
        // activity.
        if (!searchView.isIconified) {
            searchView.onActionViewCollapsed()
            searchView.setIconified(true)
        } else super.onBackPressed()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {

        // AppInitializer must run before its setting is read on the next line, and both come
        // before super.onCreate.
        AppInitializer.initialize(applicationContext)
        AppSettings.applyTo(baseContext, AppInitializer.setting)
        super.onCreate(savedInstanceState)
        // Bind the layout's views; a missing one fails with its resource name
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val rootLayout = view as ConstraintLayout
        // missingId advances after each successful lookup, so on failure it names the first view
        // that was not found.
        var missingId = R.id.pi
        val pi = view.findViewById<ProgressBar>(R.id.pi)
        if (pi != null) {
            missingId = R.id.rvApps
            val rvApps = view.findViewById<RecyclerView>(R.id.rvApps)
            if (rvApps != null) {
                missingId = R.id.toolbar
                val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                if (toolbar != null) {
                    binding = ActivityMainBinding(rootLayout, rootLayout, pi, rvApps, toolbar)
                    setContentView(rootLayout)
                    setSupportActionBar(binding.toolbar)
                    // Installed apps are loaded off the main thread
                    GlobalScope.launch { loadApps() }
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Runs in a background coroutine. It reads every installed application, marks system apps by
     * the FLAG_SYSTEM bit, and touches views only inside runOnUiThread.
     */
    private fun loadApps() {
        val appList: ArrayList<AppInfo> = ArrayList()
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val pkgAppsList: List<ApplicationInfo> =
            packageManager.getInstalledApplications(NO_FLAGS)
        var i = 0
        val count: Int = pkgAppsList.size
        while (i < count) {
            appList.add(
                AppInfo(
                    "${pkgAppsList[i].loadLabel(packageManager)}",
                    pkgAppsList[i].packageName,
                    pkgAppsList[i].loadIcon(packageManager), pkgAppsList[i].flags and ApplicationInfo.FLAG_SYSTEM != 0
                )
            )
            i++
        }
        // Assigned before the UI block and the menu refresh, since both read it or check whether
        // it is set.
        list = appList
        runOnUiThread {
            // The adapter gets a filtered copy, so when includeSystemApps is false only non-system
            // apps appear at first.
            appAdapter = AppAdapter(this, ArrayList(list.filter { includeSystemApps || !it.systemApp }))
            binding.rvApps.apply {
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(applicationContext, 3)
                adapter = appAdapter
            }
            binding.pi.visibility = View.GONE
        }
        // Causes onPrepareOptionsMenu to run again, which now finds list initialized and reveals
        // the search and toggle items.
        invalidateOptionsMenu()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        searchViewItem = menu.findItem(R.id.app_bar_search)
        searchView = searchViewItem.actionView as SearchView
        searchView.setQueryHint(getString(R.string.search_for_an_app))
        // Every text change refilters using the current includeSystemApps. Submitting only drops
        // keyboard focus.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                filterApps(newText, includeSystemApps)
                this@MainActivity.query = newText
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                return true
            }
        })
        includeSystemAppsViewItem = menu.findItem(R.id.app_bar_include_system_apps)
        // The toggle and settings items share one listener class, told apart by the 0 or 1
        // argument.
        includeSystemAppsViewItem.setOnMenuItemClickListener(MainMenuItemListener(this, 0))
        includeSystemAppsViewItem.setChecked(includeSystemApps)
        menu.findItem(R.id.app_bar_about).setOnMenuItemClickListener(AboutMenuItemListener(this))
        menu.findItem(R.id.app_bar_settings).setOnMenuItemClickListener(MainMenuItemListener(this, 1))
        // Both stay hidden until list is set, after which onPrepareOptionsMenu shows them.
        searchViewItem.setVisible(false)
        includeSystemAppsViewItem.setVisible(false)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // An initialized list marks that loading has finished.
        if (menu != null && ::list.isInitialized) {
            searchViewItem = menu.findItem(R.id.app_bar_search)
            includeSystemAppsViewItem = menu.findItem(R.id.app_bar_include_system_apps)
            searchViewItem.setVisible(true)
            includeSystemAppsViewItem.setVisible(true)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Does nothing until apps are loaded. Matching is case-insensitive under Locale.ROOT against
     * label or package name: the query "map" matches the label "Maps". An empty query matches
     * every app that passes the system filter.
     */
    fun filterApps(query: String, includeSystemApps: Boolean) {
        if (!::list.isInitialized) return
        val filterApps: ArrayList<AppInfo> = ArrayList()
        for (appInfo in list)
            if ((!appInfo.systemApp || includeSystemApps) && (appInfo.label.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)) || appInfo.packageName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))))
                filterApps.add(appInfo)
        // When nothing matches, a toast is shown and the adapter keeps its previous contents
        // instead of showing an empty grid.
        if (filterApps.isEmpty())
            Toast.makeText(this, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
        else {
            appAdapter.apps = filterApps
            appAdapter.notifyDataSetChanged()
        }
    }
}
