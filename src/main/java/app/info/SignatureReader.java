/*
 * Produces short fingerprints of an app's signing certificates. getSignatureHashes looks up the
 * package's signatures through the wrapped context and hands each one, with the package name, to
 * computeShortHash, which hashes them together and keeps an 11-character Base64 prefix.
 */
package app.info;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public final class SignatureReader extends ContextWrapper {

    public final String packageName;

    public SignatureReader(Context base, String packageName) {
        super(base);
        this.packageName = packageName;
    }

    /**
     * Any failure, including an unknown package, is logged and returns the hashes gathered so far,
     * possibly none; null hashes are skipped.
     */
    public ArrayList<String> getSignatureHashes() {
        ArrayList<String> signatures = new ArrayList<>();
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                String sign = computeShortHash(packageName, signature.toCharsString());
                if (sign != null) {
                    signatures.add(sign);
                }
            }
        } catch (Exception e) {
            Log.e("SignatureTool", "Package not found", e);
        }

        return signatures;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String computeShortHash(String packageName, String signature) {
        // Package name and the signature's hex text are joined by one space, so one certificate
        // hashes differently for different packages.
        String appInfo = packageName + " " + signature;
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature = messageDigest.digest();
            // Nine bytes encode to exactly 12 Base64 characters with no padding, NO_WRAP keeps out
            // a newline, and the substring keeps the first 11.
            hashSignature = Arrays.copyOfRange(hashSignature, 0, 9);
            String base64Hash = Base64.encodeToString(hashSignature,
                    Base64.NO_PADDING | Base64.NO_WRAP);
            return base64Hash.substring(0, 11);
        } catch (NoSuchAlgorithmException e) {
            Log.e("SignatureTool", "No Such Algorithm Exception", e);
        }

        return null;
    }
}
