/*
 * Reads the app's own package data through PackageManager (install times, version code, label,
 * signature bytes) and the SHA-1 of any named package's first signing certificate. Several methods
 * go through getPackageInfo2, which answers null when the lookup throws; getFirstInstallTime and
 * getAppVersionCode turn that null into 0.
 */
package app.env.probe.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

public class PackageHelper {

    public static long getFirstInstallTime(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        return packageInfo != null ? packageInfo.firstInstallTime : 0L;
    }

    public static PackageInfo getPackageInfo2(Context context) {
        PackageManager packageManager;
        PackageInfo packageInfo = null;
        try {

            packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
        }
        // Null when the package manager call threw, since the catch swallows every exception.
        return packageInfo;
    }

    public static byte[] getSignatureBytes(Context context)
    {
        try
        {
            // Only the first 16 bytes of the first certificate are kept, in this fresh array.
            byte[] bytes=new byte[16];
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
            if (signatures != null) {
                System.arraycopy(signatures[0].toByteArray(), 0, bytes, 0, bytes.length);
                return bytes;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
        // Null both when the package is not found and when the lookup returns no signatures.
        return null;
    }

    public static String getAppLabel(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        int iconId=packageInfo.applicationInfo.labelRes;
        return context.getResources().getString(iconId);
    }

    public static boolean isNeverUpdated(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // True only when both times are equal, meaning no update has been installed since the
            // first install; an unknown package gives false.
            return packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return false;
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        // The int version code, or 0 when the package info could not be read.
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    /** The SHA-1 of the named package's first signing certificate in hex, or null when unknown. */
    public static String getPackageSignature(Context context, String packageName) {
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            // Only the first certificate is hashed; any further ones are ignored.
            byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, so the 20-byte SHA-1 gives 40
                // characters, and byte -1 gives "ff" through the & 0xff mask.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as an unknown package, gives null.
            return null;
        }
    }
}
