/*
 * Shows an explanatory dialog for one version-related detail when its view is tapped, with a Copy
 * button that copies the shown value. Index 0 covers the version, 1 the installation source, 2 the
 * last update time, and any other value the app signature hash. The copy handler differs by
 * detail: version uses CopyOrVisitClickListener 1, signature hash CopyOrVisitClickListener 2,
 * installation source CopyDetailClickListener 2 and last update time CopyDetailClickListener 3.
 * These index pairs must match those classes' switches, or the wrong field is copied.
 */
package ir.minolor.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ir.minolor.Activities.AppDetailsActivity;
import ir.minolor.R;

public final class VersionInfoDialogListener implements View.OnClickListener {

    public final int index;

    /**
     * Shared builder reused on every tap; each branch resets the title, message and positive
     * button, so the previous dialog's content is replaced.
     */
    public final AlertDialog.Builder dialogBuilder;
    public final AppDetailsActivity activity;

    public VersionInfoDialogListener(AlertDialog.Builder dialogBuilder, AppDetailsActivity activity, int index) {
        this.index = index;
        this.dialogBuilder = dialogBuilder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0 -> {
                {
                    dialogBuilder.setTitle(activity.getString(R.string.version));
                    dialogBuilder.setMessage(R.string.version_guide);
                    dialogBuilder.setPositiveButton(activity.getString(R.string.copy),
                            new CopyOrVisitClickListener(activity, 1));
                    // Each show() creates a fresh dialog, so repeated taps open new dialogs rather
                    // than reusing one.
                    dialogBuilder.show();
                }
            }

            case 1 -> {
                {
                    dialogBuilder.setTitle(activity.getString(R.string.installation_source));
                    dialogBuilder.setMessage(R.string.installation_source_guide);
                    dialogBuilder.setPositiveButton(activity.getString(R.string.copy),
                            new CopyDetailClickListener(activity, 2));
                    dialogBuilder.show();
                }
            }

            case 2 -> {
                {
                    dialogBuilder.setTitle(activity.getString(R.string.last_update_time));
                    dialogBuilder.setMessage(R.string.last_update_time_guide);
                    dialogBuilder.setPositiveButton(activity.getString(R.string.copy),
                            new CopyDetailClickListener(activity, 3));
                    dialogBuilder.show();
                }
            }

            default -> {
                {
                    dialogBuilder.setTitle(activity.getString(R.string.app_signature_hash));
                    dialogBuilder.setMessage(R.string.app_signature_hash_guide);
                    dialogBuilder.setPositiveButton(activity.getString(R.string.copy),
                            new CopyOrVisitClickListener(activity, 2));
                    dialogBuilder.show();
                }
            }
        }
    }
}
