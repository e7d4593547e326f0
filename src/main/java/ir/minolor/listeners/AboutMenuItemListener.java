/*
 * Handles a menu-item tap by starting AboutActivity from the MainActivity passed in at
 * construction.
 */
package ir.minolor.listeners;

import android.content.Intent;
import android.view.MenuItem;

import ir.minolor.Activities.AboutActivity;
import ir.minolor.Activities.MainActivity;

public final class AboutMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final MainActivity activity;

    public AboutMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        {
            activity.startActivity(new Intent(activity, AboutActivity.class));
            // Returning false leaves the click unconsumed, so the platform's normal menu handling
            // may still run afterward.
            return false;
        }
    }
}
