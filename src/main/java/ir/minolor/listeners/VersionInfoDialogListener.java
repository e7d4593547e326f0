package ir.minolor.listeners;

import android.view.View;

import ir.minolor.Activities.AppDetailsActivity;
import ir.minolor.R;

/**
 * Same pattern as DetailInfoDialogListener, for the version section: 0 version, 1 installation
 * source, 2 last update time, anything else signature hash. The shared dialogBuilder is reassigned
 * on every click.
 */
public final class VersionInfoDialogListener implements View.OnClickListener {

    public final int index;

    public final androidx.appcompat.app.d_2.a_2 dialogBuilder;
    public final AppDetailsActivity activity;

    public VersionInfoDialogListener(androidx.appcompat.app.d_2.a_2 dialogBuilder, AppDetailsActivity activity, int index) {
        this.index = index;
        this.dialogBuilder = dialogBuilder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0 -> {
                {
                    androidx.appcompat.app.d_2.a_2 alertDialogBuilder = dialogBuilder;
                    AppDetailsActivity appDetailsActivity = activity;
                    int i = AppDetailsActivity.NO_FLAGS;
                    alertDialogBuilder.a.d = appDetailsActivity.getString(R.string.version);
                    alertDialogBuilder.b(R.string.market_links_guide);
                    // Index 1 in CopyOrVisitClickListener copies versionText. A value of 4 or more
                    // would make that class cast this host to MainActivity and fail.
                    alertDialogBuilder.c(appDetailsActivity.getString(R.string.copy),
                            new CopyOrVisitClickListener(appDetailsActivity, 1));
                    alertDialogBuilder.d();
                }
            }

            case 1 -> {
                {
                    androidx.appcompat.app.d_2.a_2 alertDialogBuilder = dialogBuilder;
                    AppDetailsActivity appDetailsActivity = activity;
                    int i = AppDetailsActivity.NO_FLAGS;
                    alertDialogBuilder.a.d = appDetailsActivity.getString(R.string.installation_source);
                    alertDialogBuilder.b(R.string.installation_source_guide);
                    // Index 2 in CopyDetailClickListener copies installationSourceText.
                    alertDialogBuilder.c(appDetailsActivity.getString(R.string.copy),
                            new CopyDetailClickListener(appDetailsActivity, 2));
                    alertDialogBuilder.d();
                }
            }

            case 2 -> {
                {
                    androidx.appcompat.app.d_2.a_2 alertDialogBuilder = dialogBuilder;
                    AppDetailsActivity appDetailsActivity = activity;
                    int i = AppDetailsActivity.NO_FLAGS;
                    alertDialogBuilder.a.d = appDetailsActivity.getString(R.string.last_update_time);
                    alertDialogBuilder.b(R.string.last_update_time_guide);
                    // Index 3 reaches CopyDetailClickListener's default branch, which copies
                    // lastUpdateTimeText.
                    alertDialogBuilder.c(appDetailsActivity.getString(R.string.copy),
                            new CopyDetailClickListener(appDetailsActivity, 3));
                    alertDialogBuilder.d();
                }
            }

            default -> {
                {
                    androidx.appcompat.app.d_2.a_2 alertDialogBuilder = dialogBuilder;
                    AppDetailsActivity appDetailsActivity = activity;
                    int i = AppDetailsActivity.NO_FLAGS;
                    alertDialogBuilder.a.d = appDetailsActivity.getString(R.string.app_signature_hash);
                    alertDialogBuilder.b(R.string.app_signature_hash_guide);
                    // Index 2 in CopyOrVisitClickListener copies appSignatureHashText.
                    alertDialogBuilder.c(appDetailsActivity.getString(R.string.copy),
                            new CopyOrVisitClickListener(appDetailsActivity, 2));
                    alertDialogBuilder.d();
                }
            }
        }
    }
}
