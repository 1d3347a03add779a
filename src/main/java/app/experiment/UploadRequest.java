/*
 * Builds the binary upload body for one TrackedEvent. buildPayload reports a start marker and
 * encodes the header, list, params, a session entry, optional cached tag entries, device build
 * fields, the channel and a JSON session blob into one FlatBuffers record. It then reports an end
 * marker and converts the builder to bytes. Along the way it stores the JSON blob in PrefsHelper
 * under "flli" when the blob changes and sets "vld", which decides whether cached tags are
 * included.
 */
package app.experiment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.SdkFacade;
import app.env.probe.device.ChannelCache;
import app.env.probe.device.PackageHelper;
import app.info2.IdentityUtils;
import app.netmonitor.StatsSource;
import app.netmonitor.TrackedEvent;

public final class UploadRequest extends BaseStatsCollector {
    public final TrackedEvent type;

    public UploadRequest(Context context, StatsSource chain, TrackedEvent type) {
        super(context, "FU", chain);
        this.type = type;
    }

    @Override
    public final byte[] buildPayload() throws JSONException {
        Bundle beginBundle = new Bundle();
        beginBundle.putString("action_s", "FQB");
        beginBundle.putString("name_s", type.kind.name());
        EventReporter.instance.report(beginBundle, true);

        FlatBufferBuilder builder = new FlatBufferBuilder();
        int common = encodeHeader(builder);
        // Offset 0 stands for an absent field, so a null list leaves the vector out of the record.
        int viewList = 0;
        int[] views = encodeList(builder);
        if (views != null) {
            viewList = VectorWriter.createIntVector(builder, views);
        }
        int trigLen = 0;
        int[] trigs = encodeParams(builder);
        if (trigs != null) {
            trigLen = VectorWriter.createIntVectorC(builder, trigs);
        }

        JSONObject newJson = new JSONObject();
        // The blob is saved only when putSessionInfo returns true and its text differs from the
        // stored copy. Saving it also sets "vld" to true.
        if (putSessionInfo(newJson)) {
            String newInfo = PrefsHelper.instance.getString2(getContext(), "flli", "");
            if (!Intrinsics.areEqual(newJson.toString(), newInfo)) {
                PrefsHelper.instance.putString(getContext(), "flli", newJson.toString());
                PrefsHelper.instance.putBoolean(getContext(), "vld", true);
            }
        }

        String signature = PackageHelper.readSignature(getContext());
        // Child objects must be written before the record that references them, so the session
        // entry and its one-element vector are built here, ahead of createRecord.
        int ses = EntryBuilder.createEntry(builder, getSessionTag(builder), SdkFacade.getSdkType(), builder.createString(signature));
        int sessions = VectorWriter.createIntVectorB(builder, new int[]{ses});

        int incomes = 0;
        int tagSize = 0;
        // Cached tag entries and the stored "fdc" count are added only while "vld" is false;
        // otherwise both fields stay 0.
        if (!PrefsHelper.instance.getBoolean2(getContext(), "vld")) {
            incomes = encodeTagList(builder);
            tagSize = PrefsHelper.instance.getInt(getContext(), "fdc");
        }


        int brand = builder.createString(Build.BRAND);
        int manufacturer = builder.createString(Build.MANUFACTURER);
        int model = builder.createString(Build.MODEL);
        int channel = builder.createString(ChannelCache.getChannel());

        int json = builder.createString(newJson.toString());

        int r = VectorWriter.createRecord(builder, common, System.currentTimeMillis(), getIntervalMinutes(), getNetworkType(builder), getCarrier(builder), getScreenInfo(builder), getSessionTag(builder), SdkFacade.getSdkType(), getLocale(builder), PackageHelper.getFirstInstallTime(getContext()), PackageHelper.getInstallerPackage(getContext()), viewList, trigLen, getDisplayInfo(builder), sessions, incomes, tagSize, Build.VERSION.SDK_INT, getDeviceId(builder), getProcessName(builder), getLanguage(builder), getAppInfo(builder), brand, manufacturer, model, channel, json);
        // finish marks r as the root, after which the builder's bytes are handed to
        // IdentityUtils.toPayload.
        builder.finish(r);

        Bundle endBundle = new Bundle();
        endBundle.putString("action_s", "FQE");
        endBundle.putString("name_s", type.kind.name());
        EventReporter.instance.report(endBundle, true);
        return IdentityUtils.toPayload(builder);
    }

    /**
     * Encodes each CacheStore entry as a key/value pair table and returns the vector's offset, or
     * 0 when the list is null or empty. Either way it logs the entry count against the request
     * type (0 when there are no entries).
     */
    public final int encodeTagList(FlatBufferBuilder builder) {
        List<CacheEntry> incomes = CacheStore.instance.getEntries();
        if (incomes != null && !incomes.isEmpty()) {
            int[] tags = new int[incomes.size()];
            for (int i = 0; i < tags.length; i++) {
                CacheEntry kv = incomes.get(i);
                int k = builder.createString(kv.key);
                int v = builder.createString(kv.value);
                tags[i] = OpcodeWriter.emitIntPair(builder, k, v);
            }
            EventReporter.instance.logRequestSize(type, tags.length);
            return VectorWriter.createIntVectorA(builder, tags);
        } else {
            EventReporter.instance.logRequestSize(type, 0);
            return 0;
        }
    }
}
