/*
 * Static, independent environment checks that return true on a hit and false otherwise; most
 * swallow exceptions and report false. They look at the class of the binder returned for the
 * "phone" service, at the Android user id, at how many installed packages share this app's package
 * name, and at whether /proc/self/maps lines or the files directory path contain any string from
 * CpuSignatures.suspiciousNames.
 */
package app.probe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import app.config.CpuSignatures;

public final class EnvironmentChecks {
    //服务是否已hook
    public static boolean hasHookedPhoneService() {
        try {
            final Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            final Method getServiceMethod = serviceManagerClass.getMethod("getService", String.class);
            final Object serviceManagerInstance = serviceManagerClass.newInstance();
            final Object binder = getServiceMethod.invoke(serviceManagerInstance, "phone");
            final Class<?> binderProxyClass = binder.getClass();
            String name = binderProxyClass.getName();
            // Any class name other than android.os.BinderProxy counts as a hit. A null binder
            // throws at getClass, lands in the catch and gives false.
            if (!"android.os.BinderProxy".equals(name)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //A user id other than 0 means the app runs in another user profile
    public static boolean isSecondaryUser() {
        try {
            int myUid = Process.myUid();
            // Android gives each user a block of 100,000 uids, so the quotient is the user id; for
            // example, uid 1010123 gives 10 and uid 10123 gives 0.
            int uid = myUid / 100000;
            return uid != 0;
        } catch (Exception ignore) {
            return false;
        }
    }

    public static boolean hasDuplicatePackage(Context context) {
        if (context == null) return false;

        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            // A count above one is a hit; a single match or none is not.
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            int counter = 0;

            for (PackageInfo packageInfo : installedPackages) {
                if (packageName.equals(packageInfo.packageName)) {
                    counter++;
                }
            }

            if (counter > 1) {
                return true;
            }
        } catch (Exception ignore) {
            return false;
        }

        return false;
    }

    public static boolean hasSuspiciousMaps() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/self/maps"));
            // Returns at the first line that contains any listed name, so every line is tested
            // against the whole list until a match.
            for (String line; (line = reader.readLine()) != null; ) {
                String[] strings = CpuSignatures.suspiciousNames;
                for (String suspiciousName : strings) {
                    if (line.contains(suspiciousName)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        } finally {
            // Runs on every exit path, including the early true return.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public static boolean hasSuspiciousFilesDir(Context context) {
        boolean result = false;

        try {
            File filesDir = context.getFilesDir();
            final String path = filesDir.getPath();
            String[] strings = CpuSignatures.suspiciousNames;
            // Case-sensitive substring match against the full path; any exception leaves the
            // result false.
            for (String str : strings) {
                if (path.contains(str)) {
                    return true;
                }
            }
        } catch (Exception ignore) {
        }

        return result;
    }

}
