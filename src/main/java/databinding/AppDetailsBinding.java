package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ir.minolor.R;

/**
 * The views of app_details: a text and an info button for each of the eight fields, the five
 * lists and the two store buttons.
 */
public final class AppDetailsBinding {
    public final View rootView;
    public final TextView packageNameText;
    public final TextView versionText;
    public final TextView appSignatureHashText;
    public final TextView installationTimeText;
    public final TextView signatureText;
    public final TextView baseAppSizeText;
    public final TextView installationSourceText;
    public final TextView lastUpdateTimeText;
    public final Button packageNameInfo;
    public final Button versionInfo;
    public final Button appSignatureHashInfo;
    public final Button installationTimeInfo;
    public final Button signatureInfo;
    public final Button baseAppSizeInfo;
    public final Button installationSourceInfo;
    public final Button lastUpdateTimeInfo;
    public final TextView activitiesText;
    public final TextView servicesText;
    public final TextView receiversText;
    public final TextView providersText;
    public final TextView permissionsText;
    public final Button googlePlayButton;
    public final Button myketButton;

    public AppDetailsBinding(View rootView) {
        this.rootView = rootView;
        this.packageNameText = rootView.findViewById(R.id.packageNameText);
        this.versionText = rootView.findViewById(R.id.versionText);
        this.appSignatureHashText = rootView.findViewById(R.id.appSignatureHashText);
        this.installationTimeText = rootView.findViewById(R.id.installationTimeText);
        this.signatureText = rootView.findViewById(R.id.signatureText);
        this.baseAppSizeText = rootView.findViewById(R.id.baseAppSizeText);
        this.installationSourceText = rootView.findViewById(R.id.installationSourceText);
        this.lastUpdateTimeText = rootView.findViewById(R.id.lastUpdateTimeText);
        this.packageNameInfo = rootView.findViewById(R.id.packageNameInfo);
        this.versionInfo = rootView.findViewById(R.id.versionInfo);
        this.appSignatureHashInfo = rootView.findViewById(R.id.appSignatureHashInfo);
        this.installationTimeInfo = rootView.findViewById(R.id.installationTimeInfo);
        this.signatureInfo = rootView.findViewById(R.id.signatureInfo);
        this.baseAppSizeInfo = rootView.findViewById(R.id.baseAppSizeInfo);
        this.installationSourceInfo = rootView.findViewById(R.id.installationSourceInfo);
        this.lastUpdateTimeInfo = rootView.findViewById(R.id.lastUpdateTimeInfo);
        this.activitiesText = rootView.findViewById(R.id.activitiesText);
        this.servicesText = rootView.findViewById(R.id.servicesText);
        this.receiversText = rootView.findViewById(R.id.receiversText);
        this.providersText = rootView.findViewById(R.id.providersText);
        this.permissionsText = rootView.findViewById(R.id.permissionsText);
        this.googlePlayButton = rootView.findViewById(R.id.googlePlayButton);
        this.myketButton = rootView.findViewById(R.id.myketButton);
    }
}
