package app.tag.worker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.Callable;

import androidx.work.Data;

import app.http.Result;
import app.http.CacheCall;

import app.report.http.ReportResult;

import app.tag.TagConfig;

public class ReportTask implements Callable<Object> {
    public Data data;

    public ReportTask(Data data) {
        this.data = data;
    }

    @Override
    public Object call() {
        return report();
    }

    public Boolean report() {
        final Context context = app.core.SdkFacade.getContext();
        if (!sdk.core.util.net.NetworkUtils.isNetworkAvailable(context)) {
            return false;
        }

        Bundle sendMap = new Bundle();
        sendMap.putString(app.common.StringDecoder.decode(""), app.common.StringDecoder.decode(""));
        if (data != null) {
            sendMap.putLong(app.common.StringDecoder.decode(""), data.getLong(app.common.StringDecoder.decode(""), 0));
            sendMap.putString(app.common.StringDecoder.decode(""), data.getString(app.common.StringDecoder.decode("")));
        }
        app.report.event.EventReporter.ImmediateSender.sendImmediate(sendMap);
        TagConfig config = app.feature.tag.worker.WorkerContext.getInstance().getConfig();
        Result tuple = new CacheCall<>(context, new app.report.http.ReportRequest(context, config), new app.report.http.ReportResponseParser(context)).execute();

        boolean ok = false;
        Bundle resultMap = new Bundle();
        if (tuple.code == 0) {
            ok = true;
            ReportResult resultInst = (ReportResult) tuple.data;
            if (resultInst != null && resultInst.headers != null && !resultInst.headers.isEmpty()) {
                String value = resultInst.body;
                resultMap.putString(app.common.StringDecoder.decode(""), value);

                int disguiseStatusCode = app.cache.aidl.PrefsClient.getInt(context, app.common.StringDecoder.decode(""), app.common.StringDecoder.decode(""), 0);
                if (resultInst.statusCode != disguiseStatusCode) {
                    resultMap.putString(app.common.StringDecoder.decode(""), app.common.StringDecoder.decode(""));
                    app.report.event.EventReporter.setHeaders(resultInst.headers);
                    saveResult(context, resultInst);
                    Intent intent = new Intent(app.tag.TagManager.PREFS_NAME);
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                } else {
                    resultMap.putString(app.common.StringDecoder.decode(""), app.common.StringDecoder.decode(""));
                }
            } else if (resultInst != null) {
                resultMap.putString(app.common.StringDecoder.decode(""), resultInst.body);
            }
        }
        resultMap.putString(app.common.StringDecoder.decode(""), app.common.StringDecoder.decode(""));
        resultMap.putString(app.common.StringDecoder.decode(""), "" + tuple.code);
        app.report.event.EventReporter.ImmediateSender.sendImmediate(resultMap);
        return ok;
    }

    public final void saveResult(Context context, ReportResult resultInst) {
        Bundle bundle = new Bundle();
        if (resultInst.message != null) {
            bundle.putString(app.common.StringDecoder.decode(""), resultInst.message);
        }
        bundle.putInt(app.common.StringDecoder.decode(""), resultInst.statusCode);
        app.cache.aidl.PrefsClient.putIntDeprecated(context, app.common.StringDecoder.decode(""), bundle);

        String processName = app.common.StringDecoder.decode("");
        // reset
        app.cache.aidl.PrefsClient.clear(context, processName);

        // 缓存响应头
        Bundle map = new Bundle();
        for (Map.Entry<String, String> entry: resultInst.headers.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            map.putString(name, value);
        }

        app.cache.aidl.PrefsClient.putIntDeprecated(context, app.common.StringDecoder.decode(""), map);
    }
}
