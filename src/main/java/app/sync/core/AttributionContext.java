package app.sync.core;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.experiment.CacheStore;
import app.experiment.AppInfoRecord;

import app.http.Result;

import app.sync.core.netmonitor.MonitorTask;
import app.netmonitor.NetworkMonitor2;

import app.common.StringDecoder;

@Deprecated
public class AttributionContext {

    public static final String themeAttrs;
    public static final String extraEnabled;
    public static final String extraType;
    public static final String extraCount;
    public static final String extraFlag;
    public static final String extraTime;

    static {
        themeAttrs = StringDecoder.decode("");
        extraEnabled = StringDecoder.decode("");
        extraType = StringDecoder.decode("");
        extraCount = StringDecoder.decode("");
        extraFlag = StringDecoder.decode("");
        extraTime = StringDecoder.decode("");
    }

    public static void sendNotify(Context context, String str) {
        NetworkMonitor2.notifyAction(context, str);
    }

    public static void sendEventBroadcast(Context context, MonitorTask.Event event, int i, boolean z, int i2, long j) {
        Intent intent = new Intent(themeAttrs);
        intent.putExtra(extraEnabled, z);
        intent.putExtra(extraFlag, event.decoder.flag);
        intent.putExtra(extraType, i);
        intent.putExtra(extraCount, i2);
        intent.putExtra(extraTime, j);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable th) {
        }
    }

    public static void sendResultBroadcast(Context context, Result<Integer> result) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), result.code);
        intent.putExtra(StringDecoder.decode(""), result.message);
        intent.putExtra(StringDecoder.decode(""), result.data != null && result.data.intValue() >= 0);
        intent.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(intent);
        } catch (Throwable th) {
        }
    }

    public static List<MediaType> getMediaTypes(Context context) {
        List<MediaType> arrayList = new ArrayList<>();
        List<AppInfoRecord> appInfoList = CacheStore.getAppInfoList();
        if (appInfoList != null) {
            for (AppInfoRecord it : appInfoList) {
                arrayList.add(new MediaType(it));
            }
        }
        return arrayList;
    }

}
