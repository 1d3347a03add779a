package app.env.probe.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Parcel;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.StringDecoder;
import app.io.util.IoUtils;
import app.netinfo.NetworkUtils;

public class LocationCache {
    public static LocationCache instance;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 高度
     */
    public double altitude;

    /**
     * 精度
     */
    public double accuracy;

    /**
     * 时间
     */
    public long timestamp;

    /**
     * WIFI信息：SSID和BSSID
     */
    public String[] networkInfos;

    /**
     * 手机基站类型
     */
    public String cellType = StringDecoder.decode("");

    /**
     * GSM基站信息
     */
    public static final String GSM_TYPE = StringDecoder.decode("");

    /**
     * CDMA基站信息
     */
    public static final String CDMA_TYPE = StringDecoder.decode("");

    /**
     * GSM:lac
     * CDMA:lat
     */
    public int primaryCode = -1;

    /**
     * GSM:cid
     * CDMA:lng
     */
    public int secondaryCode = -1;

    /**
     * GSM:psc
     * CDMA:sid
     */
    public int cellIndex = -1;

    /**
     * 基站信息
     */
    public String[] cellInfos;

    /**
     * 最近更新时间
     */
    public long lastUpdated = 0;

    /**
     * 获得某个提供者的位置，加入权限检查
     */
    public static Location getProviderLocation(Context context,
                                               String provider) {
        boolean hasPermission = false;

        if (provider.equals(StringDecoder.decode(""))
                || provider.equals(StringDecoder.decode(""))) {
            hasPermission = PermissionChecker.checkPermission(
                    context, StringDecoder.decode("")) == 0;
        }
        if (provider.equals(StringDecoder.decode(""))) {
            hasPermission = PermissionChecker.checkPermission(
                    context, StringDecoder.decode("")) == 0;
        }

        if (hasPermission) {
            LocationManager locationManager =
                    (LocationManager) context.getSystemService(StringDecoder.decode(""));
            if (locationManager.isProviderEnabled(provider)) {
                try {
                    return ((LocationManager) ContextUtil.getAppSystemService(context,
                            StringDecoder.decode(""))).getLastKnownLocation(provider);
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /**
     * 获取LocationCache静态对象
     */
    public static LocationCache getInstance(Context context) {
        return refresh(context, null, true);
    }

    public static LocationCache fromBytes(byte[] data) {
        LocationCache locationCache = new LocationCache();
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        parcel.setDataPosition(0);
        locationCache.longitude = parcel.readDouble();
        locationCache.latitude = parcel.readDouble();
        locationCache.altitude = parcel.readDouble();
        locationCache.accuracy = parcel.readDouble();

        int count = parcel.readInt();
        if (count > 0) {
            locationCache.networkInfos = new String[count];
            parcel.readStringArray(locationCache.networkInfos);
            boolean hasNull = false;
            if (locationCache.networkInfos != null) {
                for (String s : locationCache.networkInfos) {
                    if (s == null) {
                        hasNull = true;
                        break;
                    }
                }
            }

            if (hasNull) {
                locationCache.networkInfos = null;
            }
        } else {
            locationCache.networkInfos = null;
        }

        count = parcel.readInt();
        if (count > 0) {
            locationCache.cellInfos = new String[count];
            parcel.readStringArray(locationCache.cellInfos);
            boolean hasNull = false;
            if (locationCache.cellInfos != null) {
                for (String s : locationCache.cellInfos) {
                    if (s == null) {
                        hasNull = true;
                        break;
                    }
                }
            }

            if (hasNull) {
                locationCache.cellInfos = null;
            }

            if (locationCache.cellInfos != null && locationCache.cellInfos.length > 1) {
                String headInfo = locationCache.cellInfos[1];
                if (!TextUtils.isEmpty(headInfo)) {
                    String[] headInfos = headInfo.split(StringDecoder.decode(""));
                    if (headInfos != null && headInfos.length > 1) {
                        String headType = headInfos[0];
                        if (!TextUtils.isEmpty(headType)) {
                            if (headType.equals(GSM_TYPE)) {
                                locationCache.cellType = GSM_TYPE;
                                try {
                                    locationCache.cellIndex = Integer.parseInt(headInfos[1]);
                                } catch (Exception ignored) {

                                }

                                headInfos = locationCache.cellInfos[0].split(StringDecoder.decode(""));
                                if (headInfos != null && headInfos.length > 1) {
                                    try {
                                        locationCache.primaryCode = Integer.parseInt(headInfos[0]);
                                        locationCache.secondaryCode = Integer.parseInt(headInfos[1]);
                                    } catch (Exception ignored) {
                                    }
                                }
                            } else if (headType.equals(CDMA_TYPE)) {
                                locationCache.cellType = CDMA_TYPE;

                                if (headInfos.length > 2) {
                                    try {
                                        locationCache.primaryCode = Integer.parseInt(headInfos[1]);
                                        locationCache.secondaryCode = Integer.parseInt(headInfos[2]);
                                    } catch (Exception ignored) {
                                    }

                                    headInfos = locationCache.cellInfos[0].split(StringDecoder.decode(""));
                                    if (headInfos != null && headInfos.length > 1) {
                                        try {
                                            locationCache.cellIndex = Integer.parseInt(headInfos[1]);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            locationCache.cellInfos = null;
        }

        locationCache.timestamp = parcel.readLong();
        parcel.recycle();
        return locationCache;
    }

    /**
     * 得到LocationCache静态变量，检测是否本地有缓存，如果有就获取本地缓存，如果没有就新建一个对象
     */
    public static LocationCache refresh(Context context, final Location finalLocation, boolean scanWifi) {
        boolean hasPermission = false;
        if (PermissionChecker.checkPermission(
                context, StringDecoder.decode("")) == 0) {
            hasPermission = true;
        }

        if (instance == null) {
            synchronized (LocationCache.class) {
                if (instance == null) {
                    instance = loadFromFile(context, hasPermission, scanWifi);
                }
            }
        }

        long now = System.currentTimeMillis();
        long avalible = instance.lastUpdated;

        Location location = finalLocation;
        if (location == null) {
            if (now < avalible || (now - avalible) > 1000 * 60 * 15) {
                location = getBestLocation(context);
            }
        }

        if (location != null) {
            instance.longitude = location.getLongitude();
            instance.latitude = location.getLatitude();
            instance.altitude = location.getAltitude();
            instance.accuracy = location.getAccuracy();
            instance.timestamp = location.getTime();
        }

        if (now < avalible || (now - avalible) > 1000 * 60 * 15) {
            instance.collect(context, hasPermission, scanWifi);
        }

        instance.lastUpdated = System.currentTimeMillis();

        if (location != null) {
            instance.saveToFile(context);
        }

        return instance;
    }

    /**
     * 尝试从文件中读取位置信息。本地缓存了一个用于保存最新位置信息的缓存文件。
     * 文件中的位置信息保留一小时，超过一小时后，需要重新获取位置。
     */
    public static LocationCache loadFromFile(Context context, boolean hasPermission, boolean scanWifi) {
        File cacheFile = getCacheFile(context);
        if (cacheFile.isFile()) {
            synchronized (LocationCache.class) {
                DataInputStream is = null;

                try {
                    is = new DataInputStream(new InflaterInputStream(
                            new FileInputStream(cacheFile), new Inflater(true)));

                    long timestamp = is.readLong();
                    long now = System.currentTimeMillis();
                    if (now >= timestamp && (now - timestamp) <= 1000 * 60 * 60 * 1) {
                        byte[] data = IoUtils.readBytes(is);
                        LocationCache locationCache = fromBytes(data);
                        if (scanWifi || (locationCache.networkInfos == null || locationCache.networkInfos.length <= 1)) {
                            return locationCache;
                        }
                    }
                } catch (Exception ignored) {
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }

        LocationCache locationCache = new LocationCache();
        locationCache.collect(context, hasPermission, scanWifi);
        return locationCache;
    }

    public static Location getBestLocation(Context context) {
        if (context == null) {
            return null;
        }

        Location preferredLocation = getProviderLocation(context, StringDecoder.decode(""));
        if (preferredLocation != null) {
            return preferredLocation;
        }
        Location fallbackLocation = getProviderLocation(context, StringDecoder.decode(""));
        if (fallbackLocation != null) {
            return fallbackLocation;
        }
        Location lastResortLocation = getProviderLocation(context, StringDecoder.decode(""));
        if (lastResortLocation != null) {
            return lastResortLocation;
        }

        return null;
    }

    public static File getCacheFile(Context context) {
        String hardware = android.os.Build.HARDWARE;
        String cacheFileName;
        if (!TextUtils.isEmpty(hardware)) {
            hardware = hardware.replaceAll(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(hardware)) {
                cacheFileName = hardware;
            } else {
                cacheFileName = StringDecoder.decode("");
            }
        } else {
            cacheFileName = StringDecoder.decode("");
        }
        return context.getFileStreamPath(cacheFileName);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public byte[] toBytes() {
        Parcel parcel = Parcel.obtain();
        parcel.writeDouble(longitude);
        parcel.writeDouble(latitude);
        parcel.writeDouble(altitude);
        parcel.writeDouble(accuracy);
        if (networkInfos != null) {
            parcel.writeInt(networkInfos.length);
            parcel.writeStringArray(networkInfos);
        } else {
            parcel.writeInt(0);
        }

        if (cellInfos != null) {
            parcel.writeInt(cellInfos.length);
            parcel.writeStringArray(cellInfos);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeLong(timestamp);
        byte[] data = parcel.marshall();
        parcel.recycle();
        return data;
    }

    public String cellToJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), primaryCode);
            json.put(StringDecoder.decode(""), secondaryCode);
            json.put(StringDecoder.decode(""), this.cellIndex);
            json.put(StringDecoder.decode(""), cellType);
            return json.toString();
        } catch (JSONException ignored) {
        }

        return "";
    }

    public final void saveToFile(Context context) {
        File cacheFile = getCacheFile(context);
        File tmpCacheFile = new File(cacheFile.getAbsolutePath() + StringDecoder.decode(""));
        synchronized (LocationCache.class) {
            Deflater deflater = new Deflater(9, true);
            FileOutputStream fos = null;
            DeflaterOutputStream dos = null;
            DataOutputStream dataos = null;

            try {
                fos = new FileOutputStream(tmpCacheFile);
                dos = new DeflaterOutputStream(fos, deflater);
                dataos = new DataOutputStream(dos);

                dataos.writeLong(System.currentTimeMillis());
                dataos.write(toBytes());
                dataos.flush();
                dos.finish();
                cacheFile.delete();
                tmpCacheFile.renameTo(cacheFile);
                tmpCacheFile.delete();
            } catch (Exception ignored) {
                tmpCacheFile.delete();
            } finally {
                if (dataos != null)
                    try {
                        dataos.close();
                    } catch (IOException e) {
                    }

                if (fos != null)
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }

                deflater.end();
            }
        }
    }

    public String locationToJson() {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), longitude);
            json.put(StringDecoder.decode(""), latitude);
            json.put(StringDecoder.decode(""), this.altitude);
            return json.toString();
        } catch (JSONException ignored) {
        }
        return "";
    }

    public final void collect(Context context, boolean hasPermission, boolean scanWifi) {
        if (!hasPermission)
            return;

        try {
            if (scanWifi) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode(""));
                if (wifiManager != null) {
                    List<ScanResult> results = wifiManager.getScanResults();
                    if (results != null) {
                        int count = results.size();
                        if (count > 0) {
                            networkInfos = new String[count];

                            int k = 0;
                            for (ScanResult r : results) {
                                networkInfos[k] = r.SSID + StringDecoder.decode("") + r.BSSID;
                                k++;
                            }
                        }
                    }
                }
            } else {
                if (NetworkUtils.isMobileAvailable(context)) {
                    networkInfos = new String[1];
                    networkInfos[0] = NetworkUtils.getNetworkSummary(context);
                } else {
                    networkInfos = null;
                }
            }

            TelephonyManager mTelephonyManager = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode(""));
            if (mTelephonyManager != null && mTelephonyManager.hasIccCard()) {

                CellLocation cl = mTelephonyManager.getCellLocation();
                if (cl != null) {
                    List<android.telephony.CellInfo> allCellInfos = null;
                    try {
                        allCellInfos = mTelephonyManager.getAllCellInfo();
                    } catch (Exception ignored) {
                    }

                    if (allCellInfos != null) {
                        allCellInfos.size();
                    }

                    ArrayList<String> infos = new ArrayList<String>(10);
                    if (cl instanceof GsmCellLocation) {
                        GsmCellLocation gsmCl = (GsmCellLocation) cl;

                        cellType = GSM_TYPE;
                        primaryCode = gsmCl.getLac();
                        secondaryCode = gsmCl.getCid();
                        this.cellIndex = gsmCl.getPsc();

                        infos.add(primaryCode + StringDecoder.decode("") + secondaryCode);
                        infos.add(StringDecoder.decode("") + this.cellIndex);

                    } else if (cl instanceof CdmaCellLocation) {
                        CdmaCellLocation cdmaCl = (CdmaCellLocation) cl;
                        cellType = CDMA_TYPE;
                        primaryCode = cdmaCl.getBaseStationLatitude();
                        secondaryCode = cdmaCl.getBaseStationLongitude();
                        this.cellIndex = cdmaCl.getBaseStationId();

                        infos.add(cdmaCl.getNetworkId() + StringDecoder.decode("") + this.cellIndex);
                        infos.add(StringDecoder.decode("") + primaryCode + StringDecoder.decode("") + secondaryCode);
                    }

                    cellInfos = new String[infos.size()];
                    infos.toArray(cellInfos);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
