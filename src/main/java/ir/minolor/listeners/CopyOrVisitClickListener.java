/*
 * Dialog button handler that either copies a displayed app detail or opens a web page, chosen by
 * the index fixed at construction. Indices 0 to 3 copy the package name, version, signature hash
 * and installation time from an AppDetailsActivity's binding through
 * AppDetailsActivity.copyToClipboard. Any other index opens a page with an ACTION_VIEW intent
 * started from a MainActivity. The host is held as BaseActivity and cast to the needed activity in
 * each branch.
 */
package ir.minolor.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import base.BaseActivity;

import databinding.AppDetailsBinding;

import ir.minolor.Activities.AppDetailsActivity;
import ir.minolor.Activities.MainActivity;

public final class CopyOrVisitClickListener implements DialogInterface.OnClickListener {

    public final int index;

    /**
     * Must be an AppDetailsActivity for indices 0 to 3 and a MainActivity for any other index;
     * otherwise the cast in onClick throws ClassCastException.
     */
    public final BaseActivity host;

    public CopyOrVisitClickListener(BaseActivity host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0 -> {
                {
                    // Each copy branch reads the text view's current content, so the value copied
                    // is what the screen shows when the button is pressed.
                    AppDetailsActivity appDetailsActivity = (AppDetailsActivity) host;
                    AppDetailsBinding appDetailsBinding = appDetailsActivity.binding;
                    AppDetailsActivity.copyToClipboard(appDetailsActivity, appDetailsBinding.packageNameText.getText().toString());
                }
            }

            case 1 -> {
                {
                    AppDetailsActivity appDetailsActivity = (AppDetailsActivity) host;
                    AppDetailsBinding appDetailsBinding = appDetailsActivity.binding;
                    AppDetailsActivity.copyToClipboard(appDetailsActivity, appDetailsBinding.versionText.getText().toString());
                }
            }

            case 2 -> {
                {
                    AppDetailsActivity appDetailsActivity = (AppDetailsActivity) host;
                    AppDetailsBinding appDetailsBinding = appDetailsActivity.binding;
                    AppDetailsActivity.copyToClipboard(appDetailsActivity, appDetailsBinding.appSignatureHashText.getText().toString());
                }
            }

            case 3 -> {
                {
                    AppDetailsActivity appDetailsActivity = (AppDetailsActivity) host;
                    AppDetailsBinding appDetailsBinding = appDetailsActivity.binding;
                    AppDetailsActivity.copyToClipboard(appDetailsActivity, appDetailsBinding.installationTimeText.getText().toString());
                }
            }

            default -> {
                {
                    MainActivity mainActivity = (MainActivity) host;
                    // ACTION_VIEW with an https Uri lets the system choose an app that can open
                    // the page.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://app-home.example"));
                    mainActivity.startActivity(intent);
                }
            }
        }
    }
}
