/*
 * Snapshots what the PackageManager reports about one package and turns it into display text. The
 * constructor runs every lookup up front and keeps each result in its own field; the list and hash
 * methods only read these fields, while installerPackageName queries again and apkSizeMb reads the
 * file on disk. The list methods share one format, a "● " bullet per entry on its own line, and
 * use trimTrailingNewline to drop the final newline. Platform failures are rethrown unchecked
 * through sneakyThrow.
 */
package app.info;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import java.io.File;
import java.security.MessageDigest;

public final class PackageDetails {
    public final PackageManager packageManager;

    public final String packageName;

    public final PackageInfo basicInfo;

    @SuppressLint("PackageManagerGetSignatures")
    public final PackageInfo signatureInfo;

    public final PackageInfo permissionInfo;
    public final PackageInfo activitiesInfo;
    public final PackageInfo receiversInfo;
    public final PackageInfo providersInfo;
    public final PackageInfo servicesInfo;
    public final ApplicationInfo applicationInfo;

    /**
     * Each lookup passes a single flag, so each field holds only its own part:
     * activitiesInfo.activities is filled, but permissionInfo.activities is not asked for. If the
     * package is missing, the NameNotFoundException escapes unchecked and no instance is built.
     */
    public PackageDetails(PackageManager packageManager, String packageName) {
        try {
            this.packageManager = packageManager;
            this.packageName = packageName;
            this.basicInfo = packageManager.getPackageInfo(packageName, 0);
            this.signatureInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            this.permissionInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            this.activitiesInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            this.receiversInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
            this.providersInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
            this.servicesInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES);
            this.applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Removes at most one trailing '\n', so "● a\n● b\n" becomes "● a\n● b"; null and empty input
     * come back unchanged.
     */
    public static String trimTrailingNewline(PackageDetails details, String input) {
        if (input != null && input.length() > 0) {
            char lastChar = input.charAt(input.length() - 1);
            if (lastChar == '\n') {
                return input.substring(0, input.length() - 1);
            }
        }
        return input;
    }


    /**
     * A null activities array gives null; an empty array gives an empty string, since the builder
     * stays empty.
     */
    public String listActivities() {
        StringBuilder activityStr = new StringBuilder();

        ActivityInfo[] activityInfoArray = this.activitiesInfo.activities;
        if (activityInfoArray != null) {
            for (ActivityInfo activityInfo : activityInfoArray) {
                activityStr.append("● ").append(activityInfo.name).append("\n");
            }
            return trimTrailingNewline(this, activityStr.toString());
        }

        return null;
    }

    public String signatureSha256() {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            // Only the first entry of signatures is hashed, so any further signers don't change
            // the result.
            byte[] publicKey = messageDigest.digest(this.signatureInfo.signatures[0].toByteArray());

            final String lookup = "0123456789ABCDEF";
            // Two hex digits per byte plus a colon between bytes: a 32-byte SHA-256 digest gives
            // 32 * 3 - 1 = 95 characters.
            final char[] hexChars = new char[publicKey.length * 3 - 1];

            for (int j = 0; j < publicKey.length; j++) {
                // Masking yields 0..255: byte 0xAB becomes 171, so 171 / 16 = 10 picks 'A' and 171
                // % 16 = 11 picks 'B'.
                int b0 = publicKey[j] & 0xFF;
                hexChars[j * 3] = lookup.charAt(b0 / 16);
                hexChars[j * 3 + 1] = lookup.charAt(b0 % 16);
                if (j < publicKey.length - 1) {
                    hexChars[j * 3 + 2] = ':';
                }
            }

            return new String(hexChars);

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public String apkSizeMb() {
        File apkFile = new File(this.applicationInfo.sourceDir);
        double sizeInBytes = apkFile.length();
        // 5,242,880 bytes / 1024 / 1024 gives "5.00"; a missing file has length 0 and gives
        // "0.00". The default locale decides the decimal separator.
        return String.format("%.2f", sizeInBytes / 1024 / 1024);
    }

    public String installerPackageName() {
        try {
            // API 30 and up use the install source's initiating package, older versions
            // getInstallerPackageName; a null from either is shown as "ADB".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                final String initPackageName = this.packageManager.getInstallSourceInfo(this.packageName).getInitiatingPackageName();
                return initPackageName != null ? initPackageName : "ADB";
            } else {
                final String installerPackageName = this.packageManager.getInstallerPackageName(this.packageName);
                return installerPackageName != null ? installerPackageName : "ADB";
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Same bullet format and null and empty rules as listActivities, here for content providers.
     */
    public String listProviders() {
        final StringBuilder builder = new StringBuilder();

        final ProviderInfo[] providers = providersInfo.providers;
        if (providers != null) {
            for (ProviderInfo providerInfo : providers) {
                builder.append("● ").append(providerInfo.name).append("\n");
            }
            return trimTrailingNewline(this, builder.toString());
        }

        return null;

    }

    /**
     * Receivers come back as ActivityInfo entries; the format and null rule match listActivities.
     */
    public String listReceivers() {
        final StringBuilder builder = new StringBuilder();

        final ActivityInfo[] receivers = receiversInfo.receivers;
        if (receivers != null) {
            for (ActivityInfo receiverInfo : receivers) {
                builder.append("● ").append(receiverInfo.name).append("\n");
            }
            return trimTrailingNewline(this, builder.toString());
        }

        return null;
    }

    public String listServices() {
        final StringBuilder builder = new StringBuilder();

        final ServiceInfo[] services = servicesInfo.services;
        if (services != null) {
            for (ServiceInfo serviceInfo : services) {
                builder.append("● ").append(serviceInfo.name).append("\n");
            }
            return trimTrailingNewline(this, builder.toString());
        }

        return null;
    }

    /**
     * requestedPermissions holds every requested permission name, granted or not, listed in the
     * same bullet format.
     */
    public String listPermissions() {
        final StringBuilder builder = new StringBuilder();

        final String[] permissions = permissionInfo.requestedPermissions;
        if (permissions != null) {
            for (String permission : permissions) {
                builder.append("● ").append(permission).append("\n");
            }
            return trimTrailingNewline(this, builder.toString());
        }

        return null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is; T is inferred
        // as RuntimeException at each call, so nothing must be declared, and the return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
