/*
 * Reports the device's network state: whether there is a connection, Wi-Fi versus mobile, a coarse
 * mobile generation code, VPN and proxy use, Wi-Fi identifiers, named interfaces with their
 * hardware addresses, and a user-agent string. Mobile codes flow from getCurrentNetworkType or
 * getNetworkTypeForAddress into getMobileNetworkType or getDataNetworkType, both of which pass a
 * raw telephony type through mapNetworkType. An input of 13 there goes on through
 * adjustNetworkType, which reads a ServiceState and asks isNrState about its text. Two static
 * values are shared: interfaceCache, filled by getInterfaces, and userAgent, set synchronously by
 * loadUserAgent and later replaced from a background thread through setUserAgent.
 */
package app.netinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import app.core.SdkFacade;
import app.env.probe.device.ContextUtil;
import app.env.probe.device.DeviceInfo;
import app.env.probe.device.PermissionChecker;
import app.env.probe.device.ReflectHelper;
import sdk.fornax.FornaxStatus;

import app.common.StringDecoder;

public class NetworkUtils
{

    /**
     * Filled by the first getInterfaces call that finds a match and returned as-is afterwards; a
     * scan that matches nothing leaves it empty, so the next call scans again.
     */
    public static ArrayList<InterfaceInfo> interfaceCache = new ArrayList<>();
    /**
     * Volatile so the double-checked read in loadUserAgent sees the write made by its background
     * thread; null means nothing has been loaded yet.
     */
    public static volatile String userAgent = null;
    
    /**
     * One interface kept by getInterfaces: its lowercased display name, its non-null hardware
     * address and whether it was up at scan time.
     */
    public static class InterfaceInfo
    {
        public byte[] hardwareAddress;
        public String name;
        public boolean isUp;

        @Override
        public String toString()
        {
            return super.toString();
        }
    };
    
    /**
     * Returns the SSID and BSSID joined by a decoded separator when Wi-Fi info can be read;
     * otherwise it falls through to the final decode. That happens when the permission check
     * fails, when SdkFacade.isAllowed and FornaxStatus.isAvailable are both true, or when the
     * service or connection info is null or throws.
     */
    public static String getWifiSsid(Context paramContext)
    {
        String result;
        if (PermissionChecker.checkPermission(paramContext, StringDecoder.decode("")) != 0)
        {
            result = "";
        } else 
        {
            if (SdkFacade.isAllowed() && FornaxStatus.isAvailable())
            {
                result = "";
            } else 
            {
                try
                {
                    WifiManager wifiManager = (WifiManager)ContextUtil.getAppSystemService(paramContext, StringDecoder.decode(""));
                    if (wifiManager != null) {
                        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                        if (connectionInfo != null) {
                            // Returned directly, so only the fallback paths pass through the
                            // decode at the end of the method.
                            return connectionInfo.getSSID() + StringDecoder.decode("") + connectionInfo.getBSSID();
                        }
                    }
                }
                catch (Throwable ignored)
                {
                }
                
                result = "";
            }
        }
        
        return StringDecoder.decode(result);
    }
    
    /**
     * True only when the connectivity service reports an active network; any exception, including
     * a missing service, yields false.
     */
    public static boolean hasActiveNetwork(Context paramContext)
    {
        boolean hasNetwork = false;
        try
        {
            hasNetwork = ((ConnectivityManager)ContextUtil.getAppSystemService(paramContext, StringDecoder.decode(""))).getActiveNetworkInfo() != null;
        }
        catch (Throwable ignored)
        {
        }
        return hasNetwork;
    }

    /**
     * Maps TelephonyManager.getNetworkType through mapNetworkType; with no telephony service it
     * returns 0.
     */
    public static byte getMobileNetworkType(Context paramContext)
    {
        byte networkType = 0;
        TelephonyManager telephonyManager = (TelephonyManager)ContextUtil.getAppSystemService(paramContext, StringDecoder.decode(""));
        if (telephonyManager != null) {
            networkType = mapNetworkType(paramContext, telephonyManager.getNetworkType());
        }
        return networkType;
    }
    
    /**
     * Keeps printable ASCII (codes 32 to 126) and replaces every other char with String.format of
     * a decoded pattern applied to its code, so 'A' stays 'A' while a tab (9) or 'é' (233) becomes
     * a formatted code. text must not be null.
     */
    public static String escapeNonPrintable(String text)
    {
        StringBuffer buffer = new StringBuffer();
        
        int length = text.length();
        for (int i = 0; i < length; i++)
        {
            char c = text.charAt(i);
            if ((c > 31) && (c < 127)) {
                buffer.append(c);
            } else {
                buffer.append(String.format(StringDecoder.decode(""), Integer.valueOf(c)));
            }
        }
        return buffer.toString();
    }
    
    /**
     * On Wi-Fi it gives 8 when isLocalAddress accepts the address and 9 otherwise; off Wi-Fi it
     * ignores the address and returns the mobile code, so the same address can map differently
     * depending on the current link.
     */
    public static byte getNetworkTypeForAddress(Context context, InetAddress paramInet)
    {
        byte networkType = 0;
        if (isWifiConnected(context)) {
            networkType = isLocalAddress(context, paramInet) ? (byte) 8 : (byte) 9;
        } else {
            networkType = getMobileNetworkType(context);
        }
        return networkType;
    }
    
    public static String sanitizeUserAgent(String paramString)
    {
        return escapeNonPrintable(paramString);
    }

    /**
     * Has no null check or catch, so the telephony service must be available when this is called.
     */
    public static boolean isRoaming(Context paramContext)
    {
        return ((TelephonyManager)ContextUtil.getAppSystemService(paramContext, StringDecoder.decode(""))).isNetworkRoaming();
    }

    /**
     * Returns 20 when the service state text looks like NR, otherwise paramInt unchanged. The
     * check runs only on API 29 and up with the permission granted, and any reflection or
     * telephony failure is swallowed and leaves paramInt.
     */
    @SuppressLint({"MissingPermission"})
    public static int adjustNetworkType(Context paramContext, int paramInt)
    {
        int networkType = paramInt;
        if ((Build.VERSION.SDK_INT >= 29) && (paramContext.checkSelfPermission(StringDecoder.decode("")) == 0))
        {
            try
            {
                TelephonyManager telephonyManager = (TelephonyManager)paramContext.getSystemService(StringDecoder.decode(""));
                // -1 means there is no default data subscription, which is always the case below
                // API 24; then the default TelephonyManager state is used.
                int subId = getDefaultDataSubId();
                ServiceState serviceState;
                if (subId == -1)
                {
                    if (telephonyManager != null) {
                        serviceState = telephonyManager.getServiceState();
                    } else {
                        serviceState = null;
                    }
                } else 
                {
                    ServiceState subscriptionState;
                    // Apps targeting 28 or lower call a declared one-int method through
                    // setAccessible reflection; newer targets go through ReflectHelper with two
                    // decoded names, and a non-ServiceState result counts as null.
                    if (paramContext.getApplicationInfo().targetSdkVersion <= 28)
                    {
                        Method method = TelephonyManager.class.getDeclaredMethod(StringDecoder.decode(""), new Class[] { Integer.TYPE });
                        method.setAccessible(true);
                        subscriptionState = (ServiceState)method.invoke(telephonyManager, new Object[] { Integer.valueOf(subId) });
                    } else
                    {
                        Object result = ReflectHelper.invokeMethod(telephonyManager, StringDecoder.decode(""), StringDecoder.decode(""), new Class[] { Integer.TYPE }, new Object[] { Integer.valueOf(subId) });
                        if (!(result instanceof ServiceState)) {
                            subscriptionState = null;
                        } else {
                            subscriptionState = (ServiceState)result;
                        }
                    }
                    // A null per-subscription state falls back to the default service state.
                    if (subscriptionState != null) {
                        serviceState = subscriptionState;
                    } else if (telephonyManager != null) {
                        serviceState = telephonyManager.getServiceState();
                    } else {
                        serviceState = null;
                    }
                }
                if ((serviceState != null) && (isNrState(serviceState.toString()))) {
                    networkType = 20;
                }
            }
            catch (Throwable ignored)
            {
            }
        }
        return networkType;
    }
    
    /**
     * When DeviceInfo.isSupported, returns a fixed decoded string, swapped for another when
     * Build.BRAND matches either of two decoded names ignoring case; otherwise defers to
     * loadUserAgent.
     */
    public static String getUserAgent(Context paramContext)
    {
        if (DeviceInfo.isSupported())
        {
            String agent = StringDecoder.decode("");
            if ((StringDecoder.decode("").equalsIgnoreCase(Build.BRAND)) || (StringDecoder.decode("").equalsIgnoreCase(Build.BRAND))) {
                agent = StringDecoder.decode("");
            }
            return agent;
        }
        return loadUserAgent(paramContext);
    }

    /**
     * The order of checks matters: no active network gives -1, Wi-Fi gives 9 before any mobile
     * lookup, and only then is the mobile code read, from ConnectivityManager's subtype on API 29
     * and up or from TelephonyManager below that.
     */
    public static byte getCurrentNetworkType(Context paramContext)
    {
        if (!hasActiveNetwork(paramContext)) {
            return -1;
        }
        if (isWifiConnected(paramContext)) {
            return 9;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return getDataNetworkType(paramContext);
        }
        return getMobileNetworkType(paramContext);
    }

    /**
     * True when android.net.Proxy reports a non-empty default host.
     */
    public static boolean isProxyEnabled()
    {
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    /**
     * Looks up network type 1 (ConnectivityManager.TYPE_WIFI); an exception or null info counts as
     * not connected.
     */
    public static boolean isWifiConnected(Context paramContext)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)ContextUtil.getAppSystemService(paramContext, StringDecoder.decode(""));
        NetworkInfo wifiInfo = null;
        try
        {
            wifiInfo = connectivityManager.getNetworkInfo(1);
        }
        catch (Exception e)
        {
        }
        if (wifiInfo != null) {
            return wifiInfo.isConnected();
        }
        return false;
    }
    
    /**
     * Scans every interface once, keeping those whose lowercased display name is among five
     * decoded names and that report a hardware address. A SocketException mid-scan keeps whatever
     * was added so far, and that partial list is then returned by later calls.
     */
    public static ArrayList<InterfaceInfo> getInterfaces()
    {
        if (!interfaceCache.isEmpty()) {
            return interfaceCache;
        }
        try
        {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            
            // 7 is only the initial capacity for the five names.
            HashSet<String> wantedNames = new HashSet<String>(7);
            wantedNames.add(StringDecoder.decode(""));
            wantedNames.add(StringDecoder.decode(""));
            wantedNames.add(StringDecoder.decode(""));
            wantedNames.add(StringDecoder.decode(""));
            wantedNames.add(StringDecoder.decode(""));
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = (NetworkInterface)networkInterfaces.nextElement();
                String displayName = networkInterface.getDisplayName();
                
                if (!TextUtils.isEmpty(displayName))
                {
                    // Matching happens after lowercasing, so only lowercase names in the set can
                    // ever match.
                    String lowerName = displayName.toLowerCase();
                    if (wantedNames.contains(lowerName))
                    {
                        byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress != null)
                        {
                            InterfaceInfo info = new InterfaceInfo();
                            info.name = lowerName;
                            info.hardwareAddress = hardwareAddress;
                            // Sampled once; later calls return this cached value even if the
                            // interface changes state.
                            info.isUp = networkInterface.isUp();
                            
                            interfaceCache.add(info);
                        }
                    }
                }
            }
        }
        catch (SocketException ignored)
        {
        }
        
        return interfaceCache;
    }

    /**
     * Picks a strategy by API level. On 23 and up it checks the active network for transport 4
     * (NetworkCapabilities.TRANSPORT_VPN); on 21 and 22 it walks all networks; below 21 it tests a
     * decoded prefix on a type name, using paramString when non-empty or else the active network's
     * type name.
     */
    public static boolean isVpnConnected(Context paramContext, String paramString)
    {
        boolean isVpn = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)ContextUtil.getAppSystemService(paramContext, StringDecoder.decode(""));
        if (Build.VERSION.SDK_INT >= 23)
        {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork != null)
            {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (capabilities != null) {
                    isVpn = capabilities.hasTransport(4);
                }
            }
        } else
        {
            if (Build.VERSION.SDK_INT >= 21)
            {
                Network[] allNetworks = connectivityManager.getAllNetworks();
                // Each connected network with capabilities overwrites lastVpn, so the result is
                // that of the last such network in getAllNetworks order; for example, a VPN
                // followed by Wi-Fi yields false.
                boolean lastVpn = false;
                if (allNetworks != null)
                {
                    int i = allNetworks.length;
                    for (int j = 0; j < i; j++)
                    {
                        Network network = allNetworks[j];
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if ((networkInfo != null) && (networkInfo.isConnected()))
                        {
                            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                            if (capabilities != null) {
                                lastVpn = capabilities.hasTransport(4);
                            }
                        }
                    }
                    isVpn = lastVpn;
                }
            } else
            {
                String typeName = paramString;
                if (TextUtils.isEmpty(paramString))
                {
                    ConnectivityManager systemService = (ConnectivityManager)paramContext.getSystemService(StringDecoder.decode(""));
                    // Without the permission typeName stays empty and the result is false.
                    if (PermissionChecker.checkPermission(paramContext, StringDecoder.decode("")) == 0)
                    {
                        NetworkInfo activeNetworkInfo = systemService.getActiveNetworkInfo();
                        if (activeNetworkInfo != null) {
                            typeName = activeNetworkInfo.getTypeName();
                        }
                    }
                }
                if (!TextUtils.isEmpty(typeName)) {
                    isVpn = typeName.startsWith(StringDecoder.decode(""));
                }
            }
        }
        return isVpn;
    }

    /**
     * Uses the active network's subtype rather than TelephonyManager; returns 0 when there is no
     * service or no active network.
     */
    public static byte getDataNetworkType(Context paramContext)
    {
        byte networkType = 0;
        
        ConnectivityManager connectivityManager = (ConnectivityManager)paramContext.getSystemService(StringDecoder.decode(""));
        if (connectivityManager != null)
        {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                networkType = mapNetworkType(paramContext, activeNetworkInfo.getSubtype());
            }
        }
        return networkType;
    }
    
    /**
     * SubscriptionManager.getDefaultDataSubscriptionId exists from API 24; below that -1 is
     * returned, which adjustNetworkType treats as no subscription.
     */
    public static int getDefaultDataSubId()
    {
        return Build.VERSION.SDK_INT >= 24 ? SubscriptionManager.getDefaultDataSubscriptionId() : -1;
    }
    
    /**
     * True when the non-empty text contains either of two decoded markers; null or empty text
     * gives false.
     */
    public static boolean isNrState(String state)
    {
        return (!TextUtils.isEmpty(state)) && (
                (state.contains(StringDecoder.decode("")))
                ||
                (state.contains(StringDecoder.decode(""))));
    }
    
    /**
     * Passing null makes the path below API 21 look up the active network's type name itself.
     */
    public static boolean isVpnActive(Context paramContext)
    {
        return isVpnConnected(paramContext, null);
    }
    
    /**
     * Assigns and returns the new value; the background thread in loadUserAgent uses this to
     * replace the first value.
     */
    public static String setUserAgent(String paramString)
    {
        return userAgent = paramString;
    }
    
    /**
     * Only IPv4 can match: the dotted host address must start with one of two decoded prefixes,
     * and IPv6 addresses always give false.
     */
    public static boolean isLocalAddress(Context context, InetAddress paramInetAddress)
    {
        boolean isLocal = false;
        if ((paramInetAddress instanceof Inet4Address))
        {
            String hostAddress = ((Inet4Address)paramInetAddress).getHostAddress();
            if ((hostAddress.startsWith(StringDecoder.decode(""))) || (hostAddress.startsWith(StringDecoder.decode(""))))
            {
                isLocal = true;
            }
        }
        return isLocal;
    }
    
    /**
     * Maps a TelephonyManager network type to a coarse code: the first group gives 2, the second
     * group gives 3, 19 gives 4, and 20 gives 5. 13 gives 5 or 4 depending on adjustNetworkType,
     * and 0 or any unknown type gives -2. For example, 13 on an API 29 device whose service state
     * text passes isNrState makes adjustNetworkType return 20, so the result is 5.
     */
    public static byte mapNetworkType(Context paramContext, int paramInt)
    {
        byte networkType = 2;
        switch (paramInt)
        {
            case 1:
            case 2:
            case 4:
            case 11:
                // 2g
            case 16:
                networkType = 2;
                break;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
                // 3g
                networkType = 3;
                break;
            case 13:
                // Passing 13 means any result other than 20 shows that no NR state was found.
                if (adjustNetworkType(paramContext, 13) == 20) {
                    networkType = 5;
                } else {
                    networkType = 4;
                }
                break;
            case 19:
                networkType = 4;
                break;
            case 20:
                networkType = 5;
                break;
            case 0:
            default:
                networkType = -2;
        }
        return networkType;
    }
    
    /**
     * Uses double-checked lazy loading under the class lock. The first caller sets userAgent to
     * the escaped system property, or empty, and returns it at once. A new thread later replaces
     * it with the WebView default, so early and later callers can see different strings. Once
     * non-null, the value is never loaded again here.
     */
    public static String loadUserAgent(final Context paramContext)
    {
        if (userAgent == null) {
            synchronized (NetworkUtils.class)
            {
                if (userAgent == null)
                {
                    String property = System.getProperty(StringDecoder.decode(""));
                    userAgent = escapeNonPrintable(TextUtils.isEmpty(property) ? "" : property);
                    
                    // Replace the fallback with the WebView user agent in the background
                    new Thread()
                    {
                        @Override
                        public void run()
                        {
                            String agent = "";
                            // WebSettings.getDefaultUserAgent needs API 17; below that, or if it
                            // throws, the system property is read again.
                            if (Build.VERSION.SDK_INT >= 17) {
                                try
                                {
                                    agent = WebSettings.getDefaultUserAgent(paramContext);
                                }
                                catch (Exception e)
                                {
                                    agent = System.getProperty(StringDecoder.decode(""));
                                }
                            } else
                            {
                                agent = System.getProperty(StringDecoder.decode(""));
                            }
                            // Escaped the same way as the first value, through escapeNonPrintable.
                            setUserAgent(sanitizeUserAgent(agent));
                        }
                    }
                    .start();
                }
            }
        }
        return userAgent;
    }
    
}
