/*
 * Shows an explanatory dialog for one app detail when its view is tapped, with a Copy button that
 * copies that detail. The index fixed at construction picks the detail: 0 is the package name, 1
 * the base app size, 2 the installation time, and any other value the signature. Copying is split
 * across two classes, so each case passes its own copy index: package name uses
 * CopyOrVisitClickListener 0, installation time CopyOrVisitClickListener 3, base app size
 * CopyDetailClickListener 1 and signature CopyDetailClickListener 0.
 */
package ir.minolor.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ir.minolor.Activities.AppDetailsActivity;
import ir.minolor.R;

public final class DetailInfoDialogListener implements View.OnClickListener {

    public final int index;

    /**
     * Builder shared across taps; each branch overwrites the title, message and positive button
     * before show(), so a later tap replaces the previous detail's text.
     */
    public final AlertDialog.Builder dialogBuilder;
    public final AppDetailsActivity activity;

    public DetailInfoDialogListener(AlertDialog.Builder dialogBuilder, AppDetailsActivity activity, int index) {
        this.index = index;
        this.dialogBuilder = dialogBuilder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0 -> {
                {
                    dialogBuilder.setTitle(activity.getString(R.string.package_name));
                    dialogBuilder.setMessage(R.string.package_name_guide);
                    dialogBuilder.setPositiveButton(activity.getString(R.string.copy),
                            new CopyOrVisitClickListener(activity, 0));
                    // show() creates and displays a new dialog from the builder's current settings
                    // on every tap.
                    dialogBuilder.show();
                }
            }

            case 1 -> {
                {
                    dialogBuilder.setTitle(activity.getString(R.string.base_app_size));
                    dialogBuilder.setMessage(R.string.base_app_size_guide);
                    dialogBuilder.setPositiveButton(activity.getString(R.string.copy),
                            new CopyDetailClickListener(activity, 1));
                    dialogBuilder.show();
                }
            }

            case 2 -> {
                {
                    dialogBuilder.setTitle(activity.getString(R.string.installation_time));
                    dialogBuilder.setMessage(R.string.installation_time_guide);
                    dialogBuilder.setPositiveButton(activity.getString(R.string.copy),
                            new CopyOrVisitClickListener(activity, 3));
                    dialogBuilder.show();
                }
            }

            default -> {
                {
                    dialogBuilder.setTitle(activity.getString(R.string.signature));
                    dialogBuilder.setMessage(R.string.signature_guide);
                    dialogBuilder.setPositiveButton(activity.getString(R.string.copy),
                            new CopyDetailClickListener(activity, 0));
                    dialogBuilder.show();
                }
            }
        }
    }
}
