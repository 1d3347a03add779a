/*
 * Works out a channel, id and version once per process from a table read out of an app asset,
 * falling back to the config's values and then to fixed constants. Debuggable configs take the
 * table's primary fields and the DEFAULT_ constants, while others take its alternate fields and
 * the FALLBACK_ constants. getInstance builds the single instance lazily under a class lock, and
 * the static getters read its fields, so the config passed to the first call decides every later
 * answer. isSignatureMatched separately compares another installed package's signature with an
 * expected value and keeps the outcome in static flags.
 */
package app.channel2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.nio.ByteBuffer;

import app.cache.util.ChannelConfig;
import app.asset.AssetLoader;
import app.core.SdkFacade;
import app.env.probe.device.PackageHelper;
import app.env.probe.device.DeviceInfo;
import app.env.probe.device.StringDecoder2;

import app.table.Table;

public class ChannelInfo {

    /**
     * Set once by getInstance and never replaced, so configs passed to later calls are ignored.
     */
    public static ChannelInfo instance;
    public static final String ASSET_FILE = StringDecoder2.decode(new byte[]{});
    public static final String DEFAULT_CHANNEL = StringDecoder2.decode(new byte[]{});
    public static final String DEFAULT_ID = StringDecoder2.decode(new byte[]{});
    public static final String DEFAULT_VERSION = StringDecoder2.decode(new byte[]{});
    public static final String FALLBACK_CHANNEL = StringDecoder2.decode(new byte[]{});
    public static final String FALLBACK_ID = StringDecoder2.decode(new byte[]{});
    public static final String FALLBACK_VERSION = StringDecoder2.decode(new byte[]{});
    public static final String DEFAULT_NAME = StringDecoder2.decode(new byte[]{});
    public static final String TARGET_PACKAGE = StringDecoder2.decode(new byte[]{});
    public static final String EXPECTED_SIGNATURE = StringDecoder2.decode(new byte[]{});
    /**
     * checked stays true until the first signature check gets past the device test; result then
     * holds that check's answer.
     */
    public static boolean checked = true;
    public static boolean result = false;
    public final String channel;
    public final String id;
    public final String version;

    /**
     * Each field is resolved in three steps: a non-empty table value, then a non-empty config
     * value, then the constant for the branch. When the asset cannot be read, all table values are
     * null, so the config and constants decide.
     */
    public ChannelInfo(Context context, ChannelConfig config) {
        ByteBuffer data = AssetLoader.readAsset(context, ASSET_FILE);
        String altChannel = null;
        String tableId;
        String altId;
        String altVersion;
        String tableChannel;
        String tableVersion;
        if (data != null) {
            Table table = Table.parse(data);
            tableChannel = table.getChannel();
            tableId = table.getUrl();
            tableVersion = table.getVersion();
            altChannel = table.getAltChannel();
            altId = table.getAltId();
            altVersion = table.getAltVersion();
        } else {
            tableChannel = null;
            tableId = null;
            altVersion = null;
            tableVersion = null;
            altId = null;
        }
        String cfgVersion;
        // Only the debuggable branch uses getChannel/getUrl/getVersion from the table; the other
        // branch uses only the alternate fields, so one set of table values is always ignored.
        if (config.isDebuggable()) {
            if (TextUtils.isEmpty(tableChannel)) {
                tableChannel = config.getConfigChannel();
                if (TextUtils.isEmpty(tableChannel)) {
                    tableChannel = DEFAULT_CHANNEL;
                }
            }
            this.channel = tableChannel;
            if (TextUtils.isEmpty(tableId)) {
                String cfgId = config.getConfigId();
                this.id = TextUtils.isEmpty(cfgId) ? DEFAULT_ID : cfgId;
            } else {
                this.id = tableId;
            }
            // Returning here is what keeps version assigned exactly once; the shared assignment at
            // the end runs only when both the table and the branch above found no version.
            if (!TextUtils.isEmpty(tableVersion)) {
                this.version = tableVersion;
                return;
            }
            cfgVersion = config.getConfigVersion();
            if (TextUtils.isEmpty(cfgVersion)) {
                cfgVersion = DEFAULT_VERSION;
            }
        } else {
            if (TextUtils.isEmpty(altChannel)) {
                String cfgChannel = config.getConfigChannel();
                this.channel = TextUtils.isEmpty(cfgChannel) ? FALLBACK_CHANNEL : cfgChannel;
            } else {
                this.channel = altChannel;
            }
            if (TextUtils.isEmpty(altId)) {
                String cfgId = config.getConfigId();
                this.id = TextUtils.isEmpty(cfgId) ? FALLBACK_ID : cfgId;
            } else {
                this.id = altId;
            }
            if (!TextUtils.isEmpty(altVersion)) {
                this.version = altVersion;
                return;
            }
            cfgVersion = config.getConfigVersion();
            if (TextUtils.isEmpty(cfgVersion)) {
                cfgVersion = FALLBACK_VERSION;
            }
        }
        // cfgVersion here is either the config's non-empty version or the branch's constant.
        this.version = cfgVersion;
    }

    public static String getDefaultName() {
        return DEFAULT_NAME;
    }

    public static String getId(ChannelConfig config) {
        return getInstance(config).id;
    }

    public static String getVersion(ChannelConfig config) {
        return getInstance(config).version;
    }

    public static String getChannel(ChannelConfig config) {
        return getInstance(config).channel;
    }

    /**
     * The second null test inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static ChannelInfo getInstance(ChannelConfig config) {
        if (instance == null) {
            synchronized (ChannelInfo.class) {
                if (instance == null) {
                    Context context = SdkFacade.getContext();
                    instance = new ChannelInfo(context, config);
                }
            }
        }
        return instance;
    }

    // Checked only once; later calls return the cached result.
    public static boolean isSignatureMatched(Context context) {
        // This device test runs on every call, before the cached flags, so it can return false
        // even after an earlier check stored true.
        if (DeviceInfo.isRestrictedDevice()) {
            return false;
        }
        if (checked) {
            try {
                // The flag is cleared before the lookup, so a lookup that throws still counts as
                // the single check and its false is cached.
                checked = false;
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // which goes to the first catch and stores false.
                context.getPackageManager().getPackageInfo(TARGET_PACKAGE, 0);
                String sig = PackageHelper.getPackageSignature(context, TARGET_PACKAGE);
                if (EXPECTED_SIGNATURE.equals(sig)) {
                    result = true;
                    return true;
                } else {
                    result = false;
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                result = false;
                return false;
            } catch (Exception e2) {
                result = false;
                return false;
            }
        }
        return result;
    }
}
