/*
 * Builds a FlatBuffers usage report for one ReportType from a list of ActionSheetFragment sources.
 * The build is bracketed by analytics events: "AQB" before encoding and "AQE" after finishing,
 * both tagged with the report kind name. buildPayload collects base-class fields, install info,
 * tag and param vectors, the encoded sources, the channel, Build strings and a JSON session
 * object, then encodes and finishes the root record. encodeSources also reports an "AQ" event with
 * the source count, and while walking the sources it fills idMap with each fragment's name and
 * ids.
 */
package app.experiment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.flatbuffers.FlatBufferBuilder;
import app.sdk.config.core.stats.StatsConfig;
import app.sdk.config.core.stats.StatsConfig.ReportType;
import app.core.SdkFacade;
import app.env.probe.device.ChannelCache;
import app.env.probe.device.PackageHelper;
import app.sdk.experiment.core.stats.StatsType;
import app.sdk.io.payload.EncodedPayload;

@SuppressLint("LongLogTag")
public final class AppUsageReporter extends BaseStatsCollector {

    public final ReportType reportType;
    public final ArrayList<ActionSheetFragment> sources;
    /**
     * Keyed by fragment name and filled during encodeSources; if two fragments share a name, the
     * later one's ids replace the earlier entry.
     */
    public final HashMap<String, Integer> idMap;

    public AppUsageReporter(Context ctx, StatsConfig config, ReportType rt, ArrayList<ActionSheetFragment> sources) {
        super(ctx, "AU", config);
        this.reportType = rt;
        this.sources = sources;
        this.idMap = new HashMap<String, Integer>();
    }

    @Override
    public final byte getTypeCode() {
        return 7;
    }

    @Override
    public final byte[] buildPayload() throws JSONException {
        AnalyticsEvents ae = AnalyticsEvents.INSTANCE;
        ReportType reportType1 = this.reportType;
        Bundle ev1 = new Bundle();
        // Sent before any encoding. If a later step throws, for example JSONException from
        // putSessionInfo, the matching "AQE" event is never sent.
        ev1.putString("action_s", "AQB");
        ev1.putString("name_s", reportType1.kind.name());
        AnalyticsEvents.report(ev1, true);

        FlatBufferBuilder bp = new FlatBufferBuilder();
        int sessionId = this.getSessionId(bp);
        short interval = this.getIntervalMinutes();
        int netType = this.getNetType(bp);
        int memoryKb = this.getMemory(bp);
        int envFlag = SdkFacade.getEnvFlag();
        int devFlags = this.getDevType(bp);
        long installTs = PackageHelper.getFirstInstallTime(this.getContext());
        long installerTs = PackageHelper.installerPackage(this.getContext());
        int[] tagIds = this.encodeList(bp);
        int tagsOffset = 0;
        if (tagIds != null) {
            tagsOffset = ProtoEncoder.encodeIntArray(bp, tagIds);
        }
        // Each source table must be fully written before the root record starts, so the sources
        // are encoded here and their list offset is passed on.
        int sourcesOffset = this.encodeSources(bp);
        int versionConst = AppVersionReader.getVersionCode(this.getContext(), "adc");

        // A null result leaves appTagsOffset at 0; otherwise the values go through
        // encodeParamArray, not encodeIntArray.
        int[] appTags = this.encodeParams(bp);
        int appTagsOffset = 0;
        if (appTags != null) {
            appTagsOffset = ProtoEncoder.encodeParamArray(bp, appTags);
        }
        int extended = this.encodeOther(bp);
        int channel = bp.createString(ChannelCache.getChannel());
        byte bucket = StatsType.getType(this.getContext());
        int brand = bp.createString(Build.BRAND);
        int manufacturer = bp.createString(Build.MANUFACTURER);
        int model = bp.createString(Build.MODEL);
        // The session info is serialized to text and stored as a plain string field, not as a
        // nested table.
        JSONObject session = new JSONObject();
        this.putSessionInfo(session);
        int sessionJson = bp.createString(session.toString());
        // These getters take the builder and may write objects into it, so they run before
        // encodeRecord opens the root table.
        int statsFlag = this.getStatsFlag(bp);
        int deviceInfo = this.getDeviceInfo(bp);
        int mobileType = this.getMobileType(bp);
        int userAgent = this.getUserAgent(bp);
        int intervalFlags = this.getIntervalFlags(bp);
        int dataNetwork = this.getDataNetwork(bp);

        int rootOffset = ProtoEncoder.encodeRecord(bp, sessionId, System.currentTimeMillis(), interval,
                statsFlag, deviceInfo, netType, memoryKb, envFlag, devFlags, installTs,
                installerTs, tagsOffset, sourcesOffset, versionConst, appTagsOffset, extended,
                Build.VERSION.SDK_INT, mobileType, userAgent, intervalFlags, dataNetwork,
                channel, bucket, brand, manufacturer, model, sessionJson);
        // Marks rootOffset as the buffer root; toBytes below relies on the builder having been
        // finished.
        bp.finish(rootOffset);

        AnalyticsEvents ae2 = AnalyticsEvents.INSTANCE;
        ReportType reportType2 = this.reportType;
        Bundle ev2 = new Bundle();
        // Reached only after the record has been encoded and finished, so "AQE" marks a completed
        // build.
        ev2.putString("action_s", "AQE");
        ev2.putString("name_s", reportType2.kind.name());
        AnalyticsEvents.report(ev2, true);
        return EncodedPayload.toBytes(bp);
    }

    /**
     * Writes one table per source, in list order, and returns the offset of the vector that holds
     * them; with an empty list it still reports a count of 0 and encodes an empty list.
     */
    public final int encodeSources(FlatBufferBuilder bp) {
        int total = this.sources.size();
        AnalyticsEvents ae = AnalyticsEvents.INSTANCE;
        ReportType reportType = this.reportType;
        Bundle ev = new Bundle();
        ev.putString("action_s", "AQ");
        ev.putString("source_s", AnalyticsEvents.getSource(reportType));
        ev.putString("name_s", reportType.kind.name());
        ev.putInt("count_l", total);
        AnalyticsEvents.report(ev, true);

        int[] offsets = new int[total];
        for (int i = 0; i < total; ++i) {
            ActionSheetFragment fragment = this.sources.get(i);
            int idsOffset = 0;
            int[] ids = fragment.getIds();
            // A null or empty id array gets no vector, and 0 is passed as its offset to
            // createHeader.
            if (ids != null && ids.length != 0) {
                idsOffset = TableWriter.encodeIntArray(bp, ids);
            }
            this.idMap.put(fragment.name, fragment.ids);
            String key = fragment.name;
            int nameOffset = bp.createString(key);
            // The header combines the name string, the optional ids vector and the fragment's ids
            // field; offsets[i] keeps source order.
            offsets[i] = TableWriter.createHeader(bp, nameOffset, idsOffset, fragment.ids);
        }
        return ProtoEncoder.finishList(bp, offsets);
    }
}
