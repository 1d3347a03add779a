/*
 * Builds one device and app stats record as a FlatBuffers payload and returns its bytes under type
 * code 7. buildPayload gathers session, interval, network, memory, environment, device type,
 * install info, tags and Build strings into a single builder. Every string and vector is created
 * before AppRecordEncoder.encodeRecord, because FlatBuffers needs child objects to be written
 * before the table that points to them. The builder is then finished and converted to bytes.
 */
package app.experiment;

import android.content.Context;
import android.os.Build;

import com.google.flatbuffers.FlatBufferBuilder;
import app.sdk.config.core.stats.StatsConfig;
import app.core.SdkFacade;
import app.env.probe.device.PackageHelper;
import app.sdk.experiment.core.stats.StatsType;
import app.sdk.io.payload.EncodedPayload;

public final class AppCollector extends BaseStatsCollector {

    public AppCollector(Context context, StatsConfig config) {
        super(context, "AC", config);
    }

    @Override
    public final byte getTypeCode() {
        return 7;
    }

    @Override
    public final byte[] buildPayload() {
        FlatBufferBuilder p = new FlatBufferBuilder();
        int sessionId = this.getSessionId(p);
        short interval = this.getIntervalMinutes();
        int netType = this.getNetType(p);
        int memory = this.getMemory(p);
        int env = SdkFacade.getEnvFlag();
        int devType = this.getDevType(p);
        long firstInstallTs = PackageHelper.getFirstInstallTime(this.getContext());
        long installerTs = PackageHelper.installerPackage(this.getContext());

        // Stays 0 when encodeList returns null, so the record is still encoded and simply gets a
        // zero tag offset.
        int tagsOffset = 0;
        int[] tags = this.encodeList(p);
        if (tags != null) {
            tagsOffset = ProtoEncoder.encodeIntArray(p, tags);
        }

        byte channel = StatsType.getType(this.getContext());
        int brandOffset = p.createString(Build.BRAND);
        int manufacturerOffset = p.createString(Build.MANUFACTURER);
        int modelOffset = p.createString(Build.MODEL);
        int extraOffset = p.createString("");

        // The timestamp is read here, at encode time, and not when the other fields were gathered;
        // getStatsFlag, getMobileType, getIntervalFlags and getUserAgent write into the builder
        // inside this argument list.
        p.finish(AppRecordEncoder.encodeRecord(p, sessionId, System.currentTimeMillis(),
                interval, this.getStatsFlag(p), netType, memory, env, devType, firstInstallTs,
                installerTs, tagsOffset, this.getMobileType(p), Build.VERSION.SDK_INT,
                channel, this.getIntervalFlags(p), this.getUserAgent(p),
                brandOffset, manufacturerOffset, modelOffset, extraOffset));
        return EncodedPayload.toBytes(p);
    }
}
