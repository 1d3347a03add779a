/*
 * Gathers device-environment signals and reports them as one Boolean array. Each static check
 * reads one source: hardware features, memory and storage totals, /proc/cpuinfo, system settings,
 * the CA key store, the battery broadcast or an NTP time. Most checks turn failures into false.
 * checkDevice hands a CheckTask to ThreadPoolManager. The task's run calls the probes and static
 * checks in sequence, stores most results in its fields and passes them in a fixed order to the
 * Callback.
 */
package app.detect;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import app.config.CpuSignatures;
import app.probe.ContextProbe;
import app.probe.EnvironmentChecks;
import app.probe.HookProbe;
import app.env.probe.device.EnvironmentDetector;
import app.threadpool.ThreadPoolManager;
import app.netinfo.SntpTimeSync;

public final class DeviceChecker {
    /**
     * Throwable given at construction; each CheckTask reads it from the outer instance and passes
     * it to the HookProbe it creates.
     */
    public final Throwable cause;

    public DeviceChecker(Throwable th) {
        this.cause = th;
    }

    /**
     * True only when all four hardware checks pass. Each check runs before the AND, so all four
     * execute even after one fails. A null context returns false before any of them run.
     */
    public static boolean isSuperDevice(Context context) {
        if (context == null) {
            return false;
        }
        boolean hasSuperCpu = hasSuperCpu();
        boolean hasSuperMemorySize = hasSuperMemorySize(context);
        boolean hasSuperSdcardSize = hasSuperSdcardSize();
        boolean hasNfcFeature = hasNfcFeature(context);
        StringBuilder sb = new StringBuilder();
        sb.append("hasSuperCup=").append(hasSuperCpu).append(",hasSuperMemorySize=").append(hasSuperMemorySize).append(",hasSuperSdcardSize=").append(hasSuperSdcardSize).append(",hasNFCFeature=").append(hasNfcFeature);
        return hasSuperCpu && hasSuperMemorySize && hasSuperSdcardSize && hasNfcFeature;
    }

    /**
     * Storage total is rounded up to whole GiB before being compared with 128. For example,
     * 120,000,000,000 bytes is about 111.8 GiB, ceil gives 112, and the result is false.
     */
    public static boolean hasSuperSdcardSize() {
        long sdcardSize = 0L;
        try {
            StatFs sdcardStatFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            sdcardSize = sdcardStatFs.getTotalBytes();

            StringBuilder sb = new StringBuilder();
            sb.append("SdcardSize =").append(sdcardSize).append("，约等于").append(sdcardSize / (1024 * 1024 * 1024)).append("G");

            sdcardSize = (long) Math.ceil(sdcardSize / 1024D / 1024D / 1024D);
        } catch (Exception e) {
        }
        // If StatFs fails before the size is read, the value stays 0 and the result is false.
        return sdcardSize >= 128;
    }

    /**
     * Any exception from the package manager, including one from a null context, yields false.
     */
    public static boolean hasNfcFeature(Context context) {
        try {
            return context.getPackageManager().hasSystemFeature("android.hardware.nfc");
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Delegates to EnvironmentDetector; an exception is printed and treated as false.
     */
    public static boolean isDevelopmentSettingsOn() {
        boolean isOn = false;
        try {
            isOn = EnvironmentDetector.isDevelopmentSettingsOn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOn;
    }

    /**
     * Only SIM_STATE_ABSENT counts as no SIM. States such as unknown or locked, and any exception,
     * return false.
     */
    public static boolean isNoSim(Context context) {
        try {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
            boolean noSim = telMgr.getSimState() == TelephonyManager.SIM_STATE_ABSENT;
            if (noSim) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs cat /proc/cpuinfo and checks the lowercased text for any entry of
     * CpuSignatures.SIGNATURES, so entries must be lowercase to ever match. The finally block
     * closes the scanner and destroys the process on every exit, including the early returns.
     */
    public static boolean hasSuperCpu() {
        Process process = null;
        Scanner scanner = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec("cat /proc/cpuinfo");
            InputStream inputStream = process.getInputStream();
            if (inputStream == null) {
                return false;
            }
            // The \A delimiter makes next() return the whole output as one token. Empty output
            // throws NoSuchElementException, which is caught and gives false.
            scanner = new Scanner(inputStream).useDelimiter("\\A");
            String cpuinfo = scanner.next();
            cpuinfo = cpuinfo.toLowerCase();
            for (String stg : CpuSignatures.SIGNATURES) {
                if (cpuinfo.contains(stg)) {
                    return true;
                }
            }
            return false;
        } catch (IOException | NoSuchElementException e) {
        } finally {
            if (scanner != null) {
                scanner.close();
            }
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    /**
     * Total RAM is rounded up to whole GiB and compared with 8. So 7,800,000,000 bytes (about 7.26
     * GiB) becomes 8 and passes, while 6,000,000,000 bytes becomes 6 and fails. Any exception
     * leaves 0 and returns false.
     */
    public static boolean hasSuperMemorySize(Context context) {
        long totalMemorySize = 0;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            totalMemorySize = memoryInfo.totalMem;
            totalMemorySize = (long) Math.ceil(totalMemorySize / 1024D / 1024D / 1024D);

            StringBuilder sb = new StringBuilder();
            sb.append("totalMemorySize =").append(totalMemorySize).append("，约等于").append(totalMemorySize).append("G");
        } catch (Exception e) {
        }
        return totalMemorySize >= 8;
    }

    /**
     * Reports whether mock location is on, via EnvironmentDetector; an exception is printed and
     * gives false.
     */
    public static boolean isDevelopmentDevice() {
        boolean isMockLocationOn = false;
        try {
            isMockLocationOn = EnvironmentDetector.isMockLocationOn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMockLocationOn;
    }


    /**
     * Reads Settings.Global ADB_ENABLED, using 0 when the setting is absent; any positive value
     * counts as enabled.
     */
    public static boolean isAdbEnabled(Context context) {
        boolean enabled = false;
        try {
            enabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * Returns true when the package manager lacks FEATURE_CAMERA or the camera service lists no
     * IDs, and false when both are present. A null context or a CameraAccessException gives false;
     * other exceptions reach the caller.
     */
    public static boolean hasNoCamera(Context context) {
        if (context == null) {
            return false;
        }
        try {
            boolean supportCamera = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
            CameraManager cm = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            final String[] cameraIds = cm.getCameraIdList();
            boolean hasCameraIds = cameraIds.length > 0;
            if (supportCamera && hasCameraIds) {
                StringBuilder sb = new StringBuilder();
                sb.append("supportCamera=").append(supportCamera).append(",hasCameraIds=").append("true");
                return false;
            }
            return true;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Walks every alias in AndroidCAStore and returns true at the first certificate whose subject
     * or issuer name contains one of the listed names. Matching is case-sensitive. Any exception
     * ends the scan with false.
     */
    public static boolean hasCaptureCertificate() {
        String[] ownerNames = {"charles", "mitmproxy", "fiddler", "Packet Capture"};
        try {
            KeyStore trustedKS = KeyStore.getInstance("AndroidCAStore");
            // The key store must be loaded before its aliases can be listed; this platform store
            // takes null arguments.
            trustedKS.load(null, null);
            Enumeration<String> enumeration = trustedKS.aliases();
            while (enumeration.hasMoreElements()) {
                X509Certificate cert = (X509Certificate) trustedKS.getCertificate(enumeration.nextElement());
                String subjectDN = cert.getSubjectDN().toString();
                String issuerDN = cert.getIssuerDN().getName();
                for (String ownerName : ownerNames) {
                    if (subjectDN.contains(ownerName) || issuerDN.contains(ownerName)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("subjectDN = ").append(subjectDN).append(",issuerDN=").append(issuerDN);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passing a null receiver returns the last sticky battery broadcast without registering
     * anything. Only AC and USB count as plugged. A missing extra defaults to -1 and gives false,
     * and a null intent throws and is caught as false.
     */
    public static boolean isPlugged(Context context) {
        try {
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            boolean isPlugged = plugged == BatteryManager.BATTERY_PLUGGED_AC
                    || plugged == BatteryManager.BATTERY_PLUGGED_USB;
            return isPlugged;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // 校对后判断，本地事件与标准时间差超过5分钟
    public static boolean isTimeLag() {
        long start;
        try {
            start = SntpTimeSync.getNtpTime();
            // An NTP time of 0 or an exception means no reference time is available, and the
            // method returns false.
            if (start == 0) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        // The limit is strict: a clock 6 minutes off differs by 360000 ms, which is above 300000,
        // and returns true; exactly 5 minutes returns false.
        if (Math.abs(System.currentTimeMillis() - start) > TimeUnit.MINUTES.toMillis(5)) {
            return true;
        }
        return false;
    }

    /**
     * Returns at once; the checks run in a task given to ThreadPoolManager. With a null context no
     * task is submitted and the callback is never called.
     */
    public final void checkDevice(Context context, Callback callback) {
        if (context == null) {
            return;
        }
        ThreadPoolManager.getInstance().submitTask(new CheckTask(context, callback));
    }

    /**
     * Receives the 14 results of one CheckTask run, in the order built at the end of run.
     */
    public interface Callback {
        void onResult(Boolean[] booleanArray);
    }

    /**
     * 设备危险环境检测
     */
    public final class CheckTask implements Runnable {
        /**
         * Context and callback are fixed at construction; the flag fields below start false and
         * are overwritten by run.
         */
        public final Context context;
        public final Callback callback;
        public boolean isRoot = false;
        public boolean isXposed = false;
        public boolean isCaptureCertificate = false;
        public boolean isVirtual = false;
        public boolean hasCamera = false;
        public boolean isSuperDevice = false;
        public boolean isNoSim = false;
        public boolean isDebugMode = false;
        public boolean isDev = false;
        public boolean isWifiDebug = false;

        public CheckTask(Context context, Callback callback) {
            this.context = context;
            this.callback = callback;
        }

        /**
         * Runs every check one after another on the thread executing this task, so the callback
         * fires only after all of them, including isTimeLag, have finished.
         */
        @Override
        public void run() {
            //检查Xposed
            HookProbe probe = new HookProbe(cause);

            // Short-circuit OR: once one probe reports true the rest are skipped. The same holds
            // for the virtual-environment checks below.
            isXposed = HookProbe.hasClassLoadError() || probe.hasHookedStack() || HookProbe.hasXposedMaps();

            //检查Root
            ContextProbe contextProbe = new ContextProbe(context);
            isRoot = contextProbe.isSandboxed();

            // 虚拟环境检测
            isVirtual = EnvironmentChecks.hasDuplicatePackage(context)
                    || EnvironmentChecks.hasSuspiciousFilesDir(context)
                    || EnvironmentChecks.hasSuspiciousMaps()
                    || EnvironmentChecks.isSecondaryUser()
                    || EnvironmentChecks.hasHookedPhoneService();

            //抓包证书检测
            isCaptureCertificate = hasCaptureCertificate();

            //摄像头检测
            hasCamera = hasNoCamera(context);

            //超级设备检测
            isSuperDevice = isSuperDevice(context);

            //检测无卡
            isNoSim = isNoSim(context);

            //调试模式
            isDebugMode = isAdbEnabled(context);

            isSuperDevice = isSuperDevice(context);
            boolean plugged = isPlugged(context);

            //动态状态
            boolean isMonkey = ActivityManager.isUserAMonkey();
            boolean isTimeLag = isTimeLag();
            // True only when ADB is enabled and the device is on AC or USB power.
            boolean usbPluggedAndDebugMode = isDebugMode && plugged;
            isDev = isDevelopmentDevice();
            isWifiDebug = isDevelopmentSettingsOn();

            StringBuilder sb = new StringBuilder();
            sb.append("isXposed=").append(isXposed).append(",isRoot=").append(isRoot);
            StringBuilder sb1 = new StringBuilder();
            sb1.append("isVirtual=").append(isVirtual).append(",isCaptureCertificate=").append(isCaptureCertificate);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("hasCamera=").append(hasCamera).append(",isNoSIM=").append(isNoSim);
            StringBuilder sb3 = new StringBuilder();
            sb3.append("isDebugMode=").append(isDebugMode).append(",isSuperDevices=").append(isSuperDevice);
            StringBuilder sb4 = new StringBuilder();
            sb4.append("plugged=").append(plugged).append(",isMonkey=").append(isMonkey).append(",isTimeLag=").append(isTimeLag).append(",usbPluggedAndDebugMode=").append(usbPluggedAndDebugMode);
            StringBuilder sb5 = new StringBuilder();
            sb5.append("isDev=").append(isDev).append(",isDev=").append(isDev);
            StringBuilder sb6 = new StringBuilder();
            sb6.append("isWifiDebug=").append(isWifiDebug).append(",isWifiDebug=").append(isWifiDebug);

            // Index order: 0 isRoot, 1 isXposed, 2 isVirtual, 3 isCaptureCertificate, 4 hasCamera
            // (holding hasNoCamera's result), 5 isSuperDevice, 6 isNoSim, 7 isDebugMode, 8
            // plugged, 9 isMonkey, 10 isTimeLag, 11 usbPluggedAndDebugMode, 12 isDev, 13
            // isWifiDebug. Receivers index into this array, so reordering it breaks them.
            Boolean[] results = new Boolean[]{isRoot, isXposed, isVirtual, isCaptureCertificate, hasCamera, isSuperDevice, isNoSim, isDebugMode, plugged, isMonkey, isTimeLag, usbPluggedAndDebugMode, isDev, isWifiDebug};
            // Invoked on the thread running this task, so the callback must be non-null and must
            // do its own thread switching if needed.
            callback.onResult(results);
        }
    }
}
