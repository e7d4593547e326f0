/*
 * Handles two main-menu items by index: 0 toggles whether system apps are listed and filters the
 * list again, and any other value opens SettingsActivity.
 */
package ir.minolor.listeners;

import android.content.Intent;
import android.view.MenuItem;

import ir.minolor.Activities.MainActivity;
import ir.minolor.Activities.SettingsActivity;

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
                    // The flag is flipped first so the checkbox and the filter call below both
                    // read the new value; filterApps reruns with the current query, so the search
                    // text is kept.
                    activity.includeSystemApps = !activity.includeSystemApps;
                    activity.getIncludeSystemAppsViewItem().setChecked(activity.includeSystemApps);
                    activity.filterApps(activity.query, activity.includeSystemApps);
                    return false;
                }
            }

            default -> {
                {
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    return false;
                }
            }
        }
    }
}
