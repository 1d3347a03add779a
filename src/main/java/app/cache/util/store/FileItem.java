package app.cache.util.store;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

public class FileItem {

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
        return packageInfo;
    }

    public static byte[] getSignatureBytes(Context context)
    {
        try
        {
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
            return packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return false;
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
