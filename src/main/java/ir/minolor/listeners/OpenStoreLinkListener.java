/*
 * Opens the selected app's page in one of two app stores when a view is tapped. Index 0 uses the
 * Google Play details page and any other index the second store's app page. Each URL is built by
 * appending activity.selectedAppPackageName, read at tap time, to a fixed prefix.
 */
package ir.minolor.listeners;

import android.view.View;

import ir.minolor.Activities.AppDetailsActivity;

public final class OpenStoreLinkListener implements View.OnClickListener {

    public final int index;

    public final AppDetailsActivity activity;

    public OpenStoreLinkListener(AppDetailsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0 -> {
                {
                    String url = "https://play.google.com/store/apps/details?id="
                            + activity.selectedAppPackageName;
                    AppDetailsActivity.openUrl(activity, url);
                }
            }

            default -> {
                {
                    String url = "https://myket.ir/app/" + activity.selectedAppPackageName;
                    AppDetailsActivity.openUrl(activity, url);
                }
            }
        }
    }
}
