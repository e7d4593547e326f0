package ir.minolor.listeners;

import android.content.Intent;
import android.view.MenuItem;

import ir.minolor.Activities.MainActivity;
import ir.minolor.Activities.SettingsActivity;

/**
 * Index 0 toggles whether system apps are listed, and any other index opens settings.
 */
public final class MainMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final int index;

    public final MainActivity activity;

    public MainMenuItemListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        switch (index) {
            case 0 -> {
                {
                    MainActivity mainActivity = activity;
                    int i = MainActivity.FIRST_INDEX;
                    // The flag flips first so the checkbox and the filter both use the new value.
                    // The filter is reapplied with the stored query.
                    mainActivity.includeSystemApps = !mainActivity.includeSystemApps;
                    mainActivity.getIncludeSystemAppsViewItem().setChecked(mainActivity.includeSystemApps);
                    mainActivity.filterApps(mainActivity.query, mainActivity.includeSystemApps);
                    // Returning false leaves the click unconsumed, so the menu's normal selection
                    // handling still runs.
                    return false;
                }
            }

            default -> {
                {
                    MainActivity mainActivity = activity;
                    int i2 = MainActivity.FIRST_INDEX;
                    mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                    return false;
                }
            }
        }
    }
}
