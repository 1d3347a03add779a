/*
 * Collects device and environment facts for the collection code: root indicators, VPN and
 * mock-location state, navigation-bar layout, NFC, storage volumes and sizes, CPU hardware name
 * and a reverse-geocoded place name. It also holds helpers for cache-age and time checks,
 * scheduling jitter and writing strings into a FlatBufferBuilder. The API-level flags are computed
 * once at class load. Shared mutable state is limited to the homePackages cache and a time-seeded
 * Random. isDeviceRooted combines three probes (file checks, which su, and the native list check),
 * while the cache and skip decisions read the ScanController config and InfoCategory durations.
 */
package app.service;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import app.env.probe.device.IdentifierServiceConnection;
import app.env.probe.device.PermissionChecker;
import sdk.env.probe.device.StorageUtils;
import app.collect.api.ConfigRegistry;
import sdk.collect.FeatureFlags;
import app.collect.api.InfoCategory;
import app.io.util.IoUtils;
import app.usage.monitor.UsageRecord;
import com.google.flatbuffers.FlatBufferBuilder;

public class RootDetector {
    /**
     * Computed once when the class loads, so every later check compares against the running
     * device's SDK level without calling Build again.
     */
    public static final boolean isApi20 = Build.VERSION.SDK_INT >= 20;
    public static final boolean isApi19 = Build.VERSION.SDK_INT >= 19;
    public static final boolean isApi21 = Build.VERSION.SDK_INT >= 21;
    public static final boolean isApi22 = Build.VERSION.SDK_INT >= 22;
    public static final boolean isApi18 = Build.VERSION.SDK_INT >= 18;
    public static final boolean isApi17 = Build.VERSION.SDK_INT >= 17;
    public static final boolean isApi16 = Build.VERSION.SDK_INT >= 16;
    public static final boolean isApi23 = Build.VERSION.SDK_INT >= 23;
    public static final boolean isApi24 = Build.VERSION.SDK_INT >= 24;
    /**
     * Filled lazily by isHomeApp on the first call that finds it empty; it is never cleared
     * afterwards.
     */
    public static final HashSet<String> homePackages = new HashSet<>();
    /**
     * Seeded with the load time; used only by randomJitter.
     */
    public static Random random = new Random(System.currentTimeMillis());

    public static int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    // su paths (su) and root, root-hiding and patching packages (pa, pb, pc) handed to the native check
    public static int checkRootArtifacts(Context context) {
        // Each section is one line of name=value, with entries separated by ';'. isDeviceRooted
        // treats any nonzero result as a root hit.
        return NativeBridge.checkRootList(context, "su=/data/local/su;/data/local/bin/su;/data/local/xbin/su;/sbin/su;/system/bin/su;/system/bin/.ext/su;" +
                "/system/bin/failsafe/su;/system/sd/xbin/su;/system/usr/we-need-root/su;/system/xbin/su;/su/bin/su;\n" +
                "pa=com.noshufou.android.su;com.noshufou.android.su.elite;eu.chainfire.supersu;com.koushikdutta.superuser;com.thirdparty.superuser;com.yellowes.su\n" +
                "pb=com.devadvance.rootcloak;com.devadvance.rootcloakplus;de.robv.android.xposed.installer;com.saurik.substrate;com.zachspong.temprootremovejb;" +
                "com.amphoras.hidemyroot;com.amphoras.hidemyrootadfree;com.formyhm.hiderootPremium;com.formyhm.hideroot\n" +
                "pc=com.koushikdutta.rommanager;com.koushikdutta.rommanager.license;com.dimonvideo.luckypatcher;com.chelpus.lackypatch;com.ramdroid.appquarantine;com.ramdroid.appquarantinepro");
    }

    public static String checkStorageAccess(Context context) {
        // Returns the static connected value straight after bind() is called, so the result
        // reflects whatever that field holds at that moment.
        new IdentifierServiceConnection(context).bind();
        return IdentifierServiceConnection.connected;
    }

    @SuppressLint({"WrongConstant"})
    public static boolean isSameDay(Calendar calendar, Calendar otherCalendar, long time, long otherTime) {
        // Both calendars are mutated, so callers should not rely on their previous time. The
        // comparison uses each calendar's own time zone.
        calendar.setTimeInMillis(time);
        otherCalendar.setTimeInMillis(otherTime);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; hours and minutes are
        // ignored, so 00:01 and 23:59 on the same date count as one day.
        return calendar.get(1) == otherCalendar.get(1) && calendar.get(2) == otherCalendar.get(2) && calendar.get(5) == otherCalendar.get(5);
    }

    // Random delay in milliseconds, only during the first five minutes of each half hour
    public static long randomJitter() {
        Calendar calendar = Calendar.getInstance();
        long maxJitter;
        // Field 12 is MINUTE. For example, at 10:33 the value is 33 % 30 = 3, which is inside the
        // window, while 10:40 gives 10 and returns 0. A duration of 0 or less also returns 0,
        // which keeps nextInt from getting a non-positive bound.
        if (calendar.get(12) % 30 >= 0 && (calendar.get(12) % 30 < 5) && (maxJitter = InfoCategory.JITTER.getDuration()) > 0) {
            // nextInt gives whole seconds in [0, maxJitter); multiplying by 1000 turns them into
            // milliseconds.
            return random.nextInt((int) maxJitter) * 1000;
        }
        return 0L;
    }

    public static byte booleanToByte(boolean value) {
        return value ? (byte) 1 : (byte) 0;
    }

    public static String getStoredDeviceId(Context context) {
        // Mode 0 is the private mode, and the file name is the package name plus "_dna". The
        // result is null when no device_id has been stored yet.
        return context.getSharedPreferences(context.getPackageName() + "_dna", 0).getString("device_id", null);
    }

    /**
     * Returns true and logs a tag built from prefix as soon as the usage record breaks a shape
     * rule. It returns false only when all rules pass: an even number of durations, exactly half
     * as many type ids as durations, each type id in -1..9, and each duration above 0.
     */
    public static boolean reportTamper(ScanController scanController, UsageRecord usageRecord, String prefix) {
        StringBuilder sb;
        int length = usageRecord.getDurations().length;
        int[] typeIds = usageRecord.getTypeIds();
        int typeCount = typeIds.length;
        // An odd count is rejected first. For example, 5 durations log prefix + "_a_u_l_e_5".
        if (length % 2 != 0) {
            sb = new StringBuilder();
            sb.append(prefix);
            sb.append("_a_u_l_e_");
            sb.append(length);
        } else if (length / 2 == typeCount) {
            int count = typeIds.length;
            int i = 0;
            while (true) {
                if (i < count) {
                    int typeId = typeIds[i];
                    // The first id outside -1..9 stops the scan. Breaking out of the loop leads to
                    // the shared log-and-return-true at the end of the method.
                    if (typeId < -1 || typeId > 9) {
                        sb = new StringBuilder();
                        sb.append(prefix);
                        sb.append("_n_t_i_e_");
                        sb.append(typeId);
                        break;
                    }
                    i++;
                } else {
                    // This is reached only after every type id passed. The first zero or negative
                    // duration is logged and returns true at once.
                    for (long duration : usageRecord.getDurations()) {
                        if (duration <= 0) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(prefix);
                            sb2.append("_t_e_");
                            sb2.append(duration);
                            LogUtil.log(scanController, sb2.toString());
                            return true;
                        }
                    }
                    return false;
                }
            }
        } else {
            sb = new StringBuilder();
            sb.append(prefix);
            sb.append("_a_u_l_n_m_n_l_");
            sb.append(length);
            sb.append("_");
            sb.append(typeCount);
        }
        LogUtil.log(scanController, sb.toString());
        return true;
    }

    public static boolean isLowMemory() {
        // Integer division truncates to whole mebibytes before the comparison. For example,
        // 1,900,000 bytes gives 1 and returns true, while 2,097,152 bytes gives 2 and returns
        // false.
        return ((StorageUtils.getTotalRamBytes() / 1024) / 1024) <= 1;
    }

    public static int[] toIntArray(FlatBufferBuilder binaryPacket, List<String> list) {
        // A null list passes through as null rather than an empty array, which matches the array
        // overload.
        if (list == null) {
            return null;
        }
        String[] strArr = new String[list.size()];
        list.toArray(strArr);
        return toIntArray(binaryPacket, strArr);
    }

    public static boolean isVpnActive(Context context, String interfaceName) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        boolean vpn = false;
        if (connectivityManager == null) {
            return false;
        }
        boolean canReadNetworkState = hasPermission(context, "android.permission.ACCESS_NETWORK_STATE");
        // On API 23+ only the active network is inspected; if it or its capabilities are null, the
        // method returns false without trying the fallbacks. Without the permission, both
        // capability branches are skipped, so the interface-name checks below apply even on newer
        // devices.
        if (isApi23 && canReadNetworkState) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {
                    // Transport 4 is the VPN transport in NetworkCapabilities.
                    return networkCapabilities.hasTransport(4);
                }
            }
        } else if (isApi21 && canReadNetworkState) {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            if (allNetworks != null) {
                try {
                    // On API 21 and 22 any connected network carrying the VPN transport is enough,
                    // and the loop stops at the first one.
                    for (Network network : allNetworks) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            NetworkCapabilities networkCapabilities2 = connectivityManager.getNetworkCapabilities(network);
                            if (networkCapabilities2 != null) {
                                vpn |= networkCapabilities2.hasTransport(4);
                                if (vpn) {
                                    break;
                                }
                            } else {
                                continue;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (!TextUtils.isEmpty(interfaceName)) {
            // A caller-supplied interface name is trusted as is. For example, "tun0" gives true
            // and "wlan0" gives false.
            vpn = interfaceName.startsWith("tun");
        } else {
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    if (networkInterface.isUp()) {
                        // only the first interface that is up is checked
                        vpn |= networkInterface.getName().startsWith("tun");
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return vpn;
    }

    public static boolean isDeviceRooted(Context context) {
        boolean rooted;
        boolean suFound;
        // In debug mode all three probes always run so that each result can be reported. Outside
        // debug mode the || chain stops at the first hit, so later probes may never run.
        if (ConfigRegistry.isDebugEnabled()) {
            boolean flagsFound = false;
            if (hasSuFiles()) {
                FileType.reportResult("is_root", "root_method2", "1");
                suFound = true;
            } else {
                FileType.reportResult("is_root", "root_method2", "0");
                suFound = false;
            }
            if (hasSuViaWhich()) {
                FileType.reportResult("is_root", "root_method3", "1");
                suFound = true;
            } else {
                FileType.reportResult("is_root", "root_method3", "0");
            }
            if (checkRootArtifacts(context) != 0) {
                flagsFound = true;
                FileType.reportResult("is_root", "root_flags", "1");
            } else {
                FileType.reportResult("is_root", "root_flags", "0");
            }
            // suFound may already have been set by either file or which probe; the overall verdict
            // is any of the three.
            rooted = flagsFound | suFound;
            if (rooted) {
                FileType.reportSummary("is_root", "1");
            } else {
                FileType.reportSummary("is_root", "0");
            }
        } else {
            return hasSuFiles() || hasSuViaWhich() || checkRootArtifacts(context) != 0;
        }
        return rooted;
    }

    public static String catFile(String path) {
        String[] command = {"cat", path};
        StringBuilder sb = new StringBuilder();
        Process process = null;
        InputStream inputStream = null;
        try {
            // Runs the cat binary rather than reading the file directly. The result holds whatever
            // cat writes to standard output; standard error is not read.
            process = new ProcessBuilder(command).start();
            inputStream = process.getInputStream();
            while (true) {
                int read = inputStream.read();
                if (read != -1) {
                    // Each byte read is appended as one char, with no charset decoding.
                    sb.append((char) read);
                } else {
                    String result = sb.toString();
                    IoUtils.closeStream(inputStream);
                    if (process != null) {
                        process.destroy();
                    }
                    return result;
                }
            }
        } catch (Exception ignored) {
            IoUtils.closeStream(inputStream);
            if (process == null) {
                return null;
            }
            process.destroy();
            return null;
        } catch (Throwable th) {
            IoUtils.closeStream(inputStream);
            if (process != null) {
                process.destroy();
            }
            throw th;
        }
    }

    public static boolean isTimeExpired(long maxAge, long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        // A timestamp in the future also counts as expired. For example, with maxAge 1000, a
        // timestamp 1500 ms ago gives true, 500 ms ago gives false, and one 10 ms ahead of now
        // gives true.
        return currentTimeMillis < timestamp || currentTimeMillis - timestamp > maxAge;
    }

    // Returns {available bytes, total bytes}
    public static long[] getStorageStats(String path) {
        try {
            StatFs statFs = new StatFs(path);
            // API 18 added the long getters. Below that, the int results are multiplied by the
            // long block size, so the products are computed in long.
            long blockSizeLong = isApi18 ? statFs.getBlockSizeLong() : statFs.getBlockSize();
            return new long[]{(isApi18 ? statFs.getAvailableBlocksLong() : statFs.getAvailableBlocks()) * blockSizeLong, blockSizeLong * (isApi18 ? statFs.getBlockCountLong() : statFs.getBlockCount())};
        } catch (Exception ignored) {
            // An invalid or unreadable path makes StatFs throw, and callers then get null instead
            // of an array.
            return null;
        }
    }

    public static String readCpuHardware() {
        String hardware = "";
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Only the first line starting with "Hardware" is used; the loop stops there even
                // if the value is missing.
                if (line.startsWith("Hardware")) {
                    String[] parts = line.split("\\s+", 2);
                    if (parts.length >= 2) {
                        hardware = parts[1];
                        // drops the leading ':' of the value
                        if (!TextUtils.isEmpty(hardware) && hardware.length() > 1) {
                            // For the line "Hardware\t: ExampleSoC", the split gives ":
                            // ExampleSoC", and substring(1) plus trim gives "ExampleSoC". When no
                            // such line exists, or reading fails, the method returns "".
                            hardware = hardware.trim().substring(1).trim();
                        }
                    }
                    break;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return hardware;
    }

    /**
     * Copies exactly offset() bytes starting at the buffer's current position, without moving it.
     * The buffer has to be backed by an accessible array, or array() throws.
     */
    public static byte[] toBytes(FlatBufferBuilder binaryPacket) {
        ByteBuffer buffer = binaryPacket.dataBuffer();
        byte[] array = buffer.array();
        // A FlatBufferBuilder fills its buffer from the end toward the front, so the finished data
        // runs from position() to the end of the array.
        int position = buffer.position();
        int length = binaryPacket.offset();
        byte[] bytes = new byte[length];
        System.arraycopy(array, position, bytes, 0, length);
        return bytes;
    }

    public static boolean hasPermission(Context context, String permission) {
        // A result of 0 from PermissionChecker is treated as granted, and every other value as
        // denied.
        return PermissionChecker.checkPermission(context, permission) == 0;
    }

    public static boolean isAppOpAllowed(Context context, String op) {
        // AppOpsManager exists only from API 19, so older devices always report false.
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            if (appOpsManager == null) {
                return false;
            }
            try {
                // checkOpNoThrow is checked for this app's own uid and package. Only mode 0
                // (allowed) counts; ignored, errored and default modes all give false, as does an
                // unknown op name that throws.
                return appOpsManager.checkOpNoThrow(op, android.os.Process.myUid(), context.getPackageName()) == 0;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public static int[] toIntArray(FlatBufferBuilder binaryPacket, String[] strArr) {
        if (strArr == null) {
            return null;
        }
        int length = strArr.length;
        int[] values = new int[length];
        for (int i = 0; i < length; i++) {
            // Each string is written into the builder now and its offset stored; a null entry
            // stores 0. The strings have to be created before the table that refers to them is
            // started, because the builder does not allow nesting.
            values[i] = parseIntField(binaryPacket, strArr[i]);
        }
        return values;
    }

    public static boolean hasSuFiles() {
        // Stops at the first path that exists. These paths overlap with, but are not the same as,
        // the su list given to the native check.
        for (String path : new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    // On API 23+ probes by adding and removing a test location provider
    public static boolean isMockLocationEnabled(Context context) {
        boolean enabled = false;
        if (isApi23) {
            LocationManager locationManager = (LocationManager) context.getSystemService("location");
            if (locationManager == null) {
                return false;
            }
            try {
                // If a provider with this name already exists, the probe is skipped and false is
                // returned.
                if (!locationManager.getAllProviders().contains("uvvth")) {
                    // On API 23+ adding a test provider throws unless the platform permits this
                    // app to mock locations. Success, shown by the provider appearing in the list,
                    // is what marks mock locations as enabled, and the provider is removed again
                    // right away.
                    locationManager.addTestProvider("uvvth", false, false, false, false, false, false, false, 0, 0);
                    if (locationManager.getAllProviders().contains("uvvth")) {
                        locationManager.removeTestProvider("uvvth");
                        enabled = true;
                    }
                }
            } catch (Exception ignored) {
            }
            return enabled;
        }
        // Before API 23 the global mock_location secure setting is read instead, with a missing
        // value treated as off.
        return Settings.Secure.getInt(context.getContentResolver(), "mock_location", 0) != 0;
    }

    public static boolean isCacheExpired(long timestamp, int type) {
        // Types 20, 21, 25 and 6 to 9 use the SHORT window and all other types use DEFAULT.
        // Without a config, the fixed fallback 604800000 is used.
        long duration = ScanController.getInstance().getConfig() != null ? (type == 20 || type == 21 || type == 25) ? InfoCategory.SHORT.getDuration() : (type == 6 || type == 7 || type == 8 || type == 9) ? InfoCategory.SHORT.getDuration() : InfoCategory.DEFAULT.getDuration() : 604800000L;
        long now = nowSeconds();
        // timestamp is compared against nowSeconds, so it must be in seconds. A future timestamp
        // counts as expired, the same way as in isTimeExpired.
        return now < timestamp || now - timestamp > duration;
    }

    public static String reverseGeocode(Context context, double latitude, double longitude) {
        if (!hasPermission(context, "android.permission.INTERNET")) {
            return null;
        }
        try {
            // Only the first match is used. For example, an address with country, admin area and
            // locality but no sub-areas gives "Country:Admin:Locality", because each empty part is
            // skipped along with its ':'.
            List<Address> fromLocation = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (fromLocation != null && !fromLocation.isEmpty()) {
                Address address = fromLocation.get(0);
                StringBuilder sb = new StringBuilder(128);
                sb.append(address.getCountryName());
                String adminArea = address.getAdminArea();
                if (!TextUtils.isEmpty(adminArea)) {
                    sb.append(":");
                    sb.append(adminArea);
                }
                String subAdminArea = address.getSubAdminArea();
                if (!TextUtils.isEmpty(subAdminArea)) {
                    sb.append(":");
                    sb.append(subAdminArea);
                }
                String locality = address.getLocality();
                if (!TextUtils.isEmpty(locality)) {
                    sb.append(":");
                    sb.append(locality);
                }
                String subLocality = address.getSubLocality();
                if (!TextUtils.isEmpty(subLocality)) {
                    sb.append(":");
                    sb.append(subLocality);
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        // The method also returns null when the geocoder finds no address or throws.
        return null;
    }

    // FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP
    public static boolean isSystemApp(PackageManager packageManager, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // 129 is the bitwise OR of the two flags. The booleanToByte round trip does not change
            // the boolean; an unknown package gives false.
            return booleanToByte((packageManager.getPackageInfo(packageName, 1).applicationInfo.flags & 129) != 0) != 0;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    public static boolean isUnknownSourcesAllowed(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "install_non_market_apps", 0) != 0;
    }

    public static boolean isHomeApp(Context context, String packageName) {
        // The HOME intent is queried only while the cache is empty. If the query finds nothing, it
        // is retried on the next call.
        if (homePackages.isEmpty()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfos != null) {
                for (ResolveInfo info : resolveInfos) {
                    homePackages.add(info.activityInfo.packageName);
                }
            }
            // When nothing resolves HOME, the method returns false for every package name.
            if (homePackages.isEmpty()) {
                return false;
            }
        }
        return homePackages.contains(packageName);
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static boolean hasSuViaWhich() {
        boolean found = false;
        BufferedReader bufferedReader = null;
        Process process = null;
        String line;
        try {
            // which prints the su path when it finds one on PATH. Reading a single line is enough
            // to decide the result.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            line = bufferedReader.readLine();
        } catch (Throwable th) {
            IoUtils.closeReader(bufferedReader);
            if (process != null) {
                process.destroy();
            }
            return false;
        }
        if (line != null) {
            found = true;
        }
        IoUtils.closeReader(bufferedReader);
        if (process != null) {
            process.destroy();
        }
        return found;
    }

    public static String toMacString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(":");
            }
            // Each byte becomes two uppercase hex digits. For example, {0x0A, 0x1B} gives "0A:1B",
            // and an empty array gives "".
            sb.append(String.format("%02X", Byte.valueOf(b)));
        }
        return sb.toString();
    }

    public static boolean hasNfc(Context context) {
        NfcManager nfcManager = (NfcManager) context.getSystemService("nfc");
        // This is true only when the NFC service exists and reports a default adapter; whether NFC
        // is switched on is not checked.
        return (nfcManager == null || nfcManager.getDefaultAdapter() == null) ? false : true;
    }

    public static boolean shouldSkipRootCheck() {
        // The check is skipped both when there is no config yet and when InfoCategory.ENABLED is
        // on.
        return ScanController.getInstance().getConfig() == null || InfoCategory.ENABLED.isOn();
    }

    public static boolean lacksNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        if (Build.VERSION.SDK_INT >= 17) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager != null) {
                // a real display larger than the usable area means a navigation bar takes space
                Display defaultDisplay = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getRealMetrics(displayMetrics);
                int heightPixels = displayMetrics.heightPixels;
                int widthPixels = displayMetrics.widthPixels;
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics2);
                // For example, real metrics of 1080x2340 against usable metrics of 1080x2214 give
                // a height difference of 126, so a bar is present and the method returns false.
                if (widthPixels - displayMetrics2.widthPixels > 0 || heightPixels - displayMetrics2.heightPixels > 0) {
                    hasNavigationBar = true;
                }
            }
        } else {
            boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            // Before API 17, key code 4 is BACK. A device with neither a hardware back key nor a
            // permanent menu key is assumed to use an on-screen bar.
            if (!KeyCharacterMap.deviceHasKey(4) && !hasPermanentMenuKey) {
                hasNavigationBar = true;
            }
        }
        return !hasNavigationBar;
    }

    public static int parseIntField(FlatBufferBuilder binaryPacket, String field) {
        if (field != null) {
            try {
                // Returns the builder offset of the new string. Any failure, such as calling this
                // while a table is being built, is swallowed and gives 0, the same as for a null
                // field.
                return binaryPacket.createString(field);
            } catch (Throwable ignored) {
                return 0;
            }
        }
        return 0;
    }

    public static boolean isFlagSet(Context context) {
        return context.getResources().getBoolean(FeatureFlags.ENABLED);
    }

    public static long[] getSdCardStats(Context context) {
        String externalPath = StorageHelper.getExternalPath(context);
        // Returns {-1, -1} when no external path is found. It returns null when a path is found
        // but StatFs fails on it.
        return !TextUtils.isEmpty(externalPath) ? getStorageStats(externalPath) : new long[]{-1, -1};
    }

    /**
     * A plain start/end pair with no checks; nothing here requires start to be at or before end.
     */
    public static class TimeRange {
        public long start;
        public long end;

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public TimeRange() {
        }

        public TimeRange(long start, long end) {
            this.start = start;
            this.end = end;
        }
    }

    public static class StorageHelper {
        public static long getTotalBytes(String path) {
            try {
                StatFs statFs = new StatFs(path);
                // The int block count is widened to long before the multiplication, so the byte
                // total does not wrap around for large volumes. Any failure returns 0, which
                // getExternalPath reads as an unusable volume.
                return (long) statFs.getBlockCount() * statFs.getBlockSize();
            } catch (Exception ignored) {
                return 0L;
            }
        }

        // Mounted volumes found through StorageManager's hidden methods
        public static List<StorageVolume> getStorageVolumes(Context context) {
            StorageManager storageManager = (StorageManager) context.getSystemService("storage");
            if (storageManager == null) {
                return null;
            }
            try {
                // These StorageManager methods are not public API, so they are looked up by name.
                // Any lookup or invoke failure ends in the null return below.
                Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
                if (!getVolumeList.isAccessible()) {
                    getVolumeList.setAccessible(true);
                }
                Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
                if (getVolumePaths == null) {
                    return null;
                }
                if (!getVolumePaths.isAccessible()) {
                    getVolumePaths.setAccessible(true);
                }
                String[] paths = (String[]) getVolumePaths.invoke(storageManager, new Object[0]);
                // An empty path array returns null, the same as a failure, so callers cannot tell
                // the two apart.
                if (paths != null && paths.length != 0) {
                    Method getVolumeState = storageManager.getClass().getMethod("getVolumeState", String.class);
                    if (getVolumeState == null) {
                        return null;
                    }
                    String absolutePath = null;
                    getVolumeState.setAccessible(true);
                    String externalStorageState = Environment.getExternalStorageState();
                    if (TextUtils.equals("mounted", externalStorageState)) {
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        if (externalStorageDirectory != null) {
                            absolutePath = externalStorageDirectory.getAbsolutePath();
                        }
                    }
                    List<StorageVolume> volumes = new ArrayList<>();
                    int length = paths.length;
                    int i = 0;
                    while (i < length) {
                        String path = paths[i];
                        if (!TextUtils.isEmpty(path)) {
                            try {
                                // Only volumes reported as "mounted" are kept. A failure on one
                                // path skips that path and does not abort the whole list.
                                if ("mounted".equals((String) getVolumeState.invoke(storageManager, path))) {
                                    if (Build.VERSION.SDK_INT < 21) {
                                        // Before API 21, removability is guessed: any mounted path
                                        // other than the primary external directory is marked
                                        // removable (1).
                                        volumes.add(new StorageVolume(path, !TextUtils.equals(path, absolutePath) ? 1 : 0));
                                    } else {
                                        volumes.add(new StorageVolume(path, Environment.isExternalStorageRemovable(new File(path)) ? 1 : 0));
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        i++;
                    }
                    return volumes;
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        public static boolean isExistingDir(String path) {
            if (path == null) {
                return false;
            }
            File file = new File(path);
            // This is true only for an existing directory; a regular file, a missing path or null
            // gives false.
            return file.exists() && file.isDirectory();
        }

        // Prefers a removable volume, else falls back to the storage environment variables
        public static String getExternalPath(Context context) {
            String str = null;
            List<StorageVolume> storageVolumes = getStorageVolumes(context);
            if (storageVolumes == null || storageVolumes.isEmpty()) {
                // Used only when reflection gives no volumes. EXTERNAL_STORAGE is taken first if
                // it is an existing directory.
                String externalStorage = System.getenv("EXTERNAL_STORAGE");
                if (isExistingDir(externalStorage)) {
                    str = externalStorage;
                }
                String secondaryStorage = System.getenv("SECONDARY_STORAGE");
                if (!TextUtils.isEmpty(secondaryStorage)) {
                    String[] secondaryPaths = secondaryStorage.split(":");
                    if (secondaryPaths.length > 0) {
                        String firstSecondary = secondaryPaths[0];
                        // The first SECONDARY_STORAGE entry replaces it only if it exists, reports
                        // more than 0 bytes and differs from EXTERNAL_STORAGE. For example,
                        // "/mnt/ext:/mnt/usb" considers only /mnt/ext.
                        if (isExistingDir(firstSecondary) && getTotalBytes(firstSecondary) > 0 && !TextUtils.equals(externalStorage, firstSecondary)) {
                            str = firstSecondary;
                        }
                    }
                }
                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
                // With no path from the variables and primary storage not mounted, str is still
                // null or empty here, and that is what gets returned.
                if (!TextUtils.equals("mounted", Environment.getExternalStorageState())) {
                    return str;
                }
                return Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            String path = null;
            // The first volume is the default and each removable one overwrites it, so the last
            // removable volume wins. For example, [A(0), B(1), C(1)] gives C, and [A(0), B(0)]
            // gives A.
            for (StorageVolume storageVolume : storageVolumes) {
                if (path == null) {
                    path = storageVolume.path;
                }
                if (storageVolume.removable == 1) {
                    path = storageVolume.path;
                }
            }
            return path;
        }
    }

    public static class StorageVolume {
        public String path;
        /**
         * Set to 1 for removable and 0 otherwise; getExternalPath compares it against 1 only.
         */
        public int removable;

        public StorageVolume(String path, int removable) {
            this.path = path;
            this.removable = removable;
        }
    }
}
