package app.net.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.common.StringDecoder;


public class HostAddressCache {

    public static Random random = new Random(System.currentTimeMillis());

    public static Map<String, String> resolvedHosts = new HashMap<String, String>();

    public static String getResolvedHost(String host) {
        String result = null;
        result = resolvedHosts.get(host);
        return result;
    }

    public static List<InetAddress> resolveAddresses(String dName, String remoteHost, List<InetAddress> list) {
        if (CacheUtils.isBlocked()) {
            return list;
        }

        String host = remoteHost;
        if (!dName.contains(host)) {
            try {
                host = android.net.Uri
                        .parse(dName).getHost();
            } catch (Exception ignore) {

            }
        }

        List<InetAddress> addresses = new ArrayList<InetAddress>();
        List<InetAddress> cachedAddrs = loadAddresses(host);
        // Prefer an address that was picked before and is still offered
        if (cachedAddrs != null && list != null) {
            for (InetAddress addr : cachedAddrs) {
                if (list.contains(addr)) {
                    addresses.add(addr);
                    break;
                }
            }
        }
        if (addresses.isEmpty() && list != null && !list.isEmpty()) {
            InetAddress addr = list.get(random.nextInt(list.size()));
            addresses.add(addr);
            if (cachedAddrs == null) {
                cachedAddrs = new ArrayList<InetAddress>();
            }
            cachedAddrs.add(addr);
            writeAddresses(host, cachedAddrs);
        }
        if (!addresses.isEmpty()) {
            resolvedHosts.put(host, addresses.get(0).getHostAddress());
        }
        return addresses;
    }

    public static List<InetAddress> loadAddresses(String host) {
        return readAddresses(host);
    }

    public static String cacheKey(String host) {
        String processName = common.util.runtime.env.AppRuntime.getProcessName();
        String infix = StringDecoder.decode("");
        return String.valueOf(CacheUtils.checksum((processName + infix + host).getBytes()));
    }

    public static List<InetAddress> readAddresses(String host) {
        File file = CacheUtils.getCacheFile(cacheKey(host));
        if (!file.exists()) {
            return null;
        }
        List<InetAddress> result = null;
        ObjectInputStream ins = null;
        try {
            ins = new ObjectInputStream(new FileInputStream(file));
            result = (ArrayList<InetAddress>) ins.readObject();
        } catch (Exception ignore) {

        } finally {
            app.io.util.IoUtils.closeQuietly(ins);
        }

        return result;
    }

    public static void writeAddresses(String host, List<InetAddress> addresses) {
        while (addresses.size() > CacheUtils.getMaxAddressCount()) {
            addresses.remove(0);
        }
        File file = CacheUtils.getCacheFile(cacheKey(host));
        ObjectOutputStream outs = null;
        try {
            outs = new ObjectOutputStream(new FileOutputStream(file));
            outs.writeObject(addresses);
        } catch (IOException ignore) {

        } finally {
            app.io.util.IoUtils.closeQuietly(outs);
        }
    }

}
