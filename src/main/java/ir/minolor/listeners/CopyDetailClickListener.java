/*
 * Copies one app detail from an AppDetailsActivity's binding to the clipboard when a dialog button
 * is pressed. The index fixed at construction picks the field: 0 is the signature, 1 the base app
 * size, 2 the installation source, and any other value the last update time.
 * DetailInfoDialogListener and VersionInfoDialogListener create these as positive-button handlers.
 */
package ir.minolor.listeners;

import android.content.DialogInterface;

import databinding.AppDetailsBinding;

import ir.minolor.Activities.AppDetailsActivity;

public final class CopyDetailClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the copied field; it is not range-checked, so a negative or large value falls to the
     * default branch.
     */
    public final int index;

    public final AppDetailsActivity activity;

    public CopyDetailClickListener(AppDetailsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0 -> {
                {
                    AppDetailsBinding appDetailsBinding = activity.binding;
                    // The text is read from the view when the button is pressed, so whatever the
                    // screen shows at that moment is copied.
                    AppDetailsActivity.copyToClipboard(activity, appDetailsBinding.signatureText.getText().toString());
                }
            }

            case 1 -> {
                {
                    AppDetailsBinding appDetailsBinding = activity.binding;
                    AppDetailsActivity.copyToClipboard(activity, appDetailsBinding.baseAppSizeText.getText().toString());
                }
            }

            case 2 -> {
                {
                    AppDetailsBinding appDetailsBinding = activity.binding;
                    AppDetailsActivity.copyToClipboard(activity, appDetailsBinding.installationSourceText.getText().toString());
                }
            }

            default -> {
                {
                    AppDetailsBinding appDetailsBinding = activity.binding;
                    AppDetailsActivity.copyToClipboard(activity, appDetailsBinding.lastUpdateTimeText.getText().toString());
                }
            }
        }
    }
}
