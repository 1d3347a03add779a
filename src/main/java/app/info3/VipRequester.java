/*
 * Client for the VIP purchase endpoints. Each fetch or request method gathers values from
 * LocalStrings, AuthManager and the device, signs a set of them with buildSign, and calls
 * ApiClient.request with three things: the URL built from baseUrl, a lambda that fills the JSON
 * body, and a singleton mapper that parses the reply. The mappers reach back into the parse
 * methods through the static access$ bridges. Replies to fetchPayInfo, requestOrder and
 * fetchOrders are accepted only after QueryUtils.verify checks their signature with
 * LocalStrings.getText7. Group results are kept in the static cachedGroups, which fetchGroups
 * reads before going to the network.
 */
package app.info3;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import trade.cleanup.matrices.ixdezo.api.GoodsExtra;
import trade.cleanup.matrices.ixdezo.api.TryCyclePayDate;
import trade.cleanup.matrices.ixdezo.api.VipGoods;
import trade.cleanup.matrices.ixdezo.api.VipGoodsGroup;
import trade.cleanup.matrices.ixdezo.api.VipOrder;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.cache.aidl.LegacyStore;
import app.core.SdkFacade;
import app.io.codec.NetworkClient;
import app.env.probe.device.VersionCodeCache;

import app.common.StringDecoder;
import app.init.LocalStrings;
import app.io.codec.ApiClient;
import app.io.codec.ListHolder;
import app.io.codec.QueryUtils;
import app.ixdezo.helper.PrefsAccessor;
import app.sdk.AuthManager;
import app.privacy.services.StringProvider;

public final class VipRequester {

    /**
     * Compared with payableId in requestOrder to choose the order endpoint.
     */
    public static final String SKIP_MARK = StringDecoder.decode("");
    public static final VipRequester INSTANCE;

    /**
     * Shared group cache, written by GroupsMapper through access$setCachedGroups and read by
     * fetchGroups. While it is still the initial empty list, fetchGroups goes to the network.
     */
    public static List<VipGoodsGroup> cachedGroups;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        INSTANCE = new VipRequester();
        cachedGroups = new ArrayList<>();
    }

    /**
     * Static bridges that let the mapper singletons reach the parse methods and the group cache;
     * each forwards to the given requester's method or to the field.
     */
    public static final String access$channelId(VipRequester requester) {
        return requester.channelId();
    }

    public static final PageRef access$parsePageRef(VipRequester requester, Object response) {
        return requester.parsePageRef(response);
    }

    public static final CacheEntry access$parseCacheEntry(VipRequester requester, Object response) {
        return requester.parseCacheEntry(response);
    }

    public static final String access$parseToken(VipRequester requester, Object response) {
        return requester.parseToken(response);
    }

    public static final TryCyclePayDate access$parseTryCycle(VipRequester requester, Object response) {
        return requester.parseTryCycle(response);
    }

    public static final void access$setCachedGroups(List list) {
        cachedGroups = list;
    }

    public static final List access$parseGroups(VipRequester requester, Object response) {
        return requester.parseGroups(response);
    }

    public static final ListHolder access$parseOrderResult(VipRequester requester, Object response) {
        return requester.parseOrderResult(response);
    }

    public static final List access$getCachedGroups() {
        return cachedGroups;
    }

    /**
     * Channel value from LocalStrings.getText8. parseGroups uses it as a filter, and the
     * fetchPayInfo and fetchOrders bodies send it. It is separate from the getText2 value that the
     * other methods send as chId.
     */
    public final String channelId() {
        return LocalStrings.INSTANCE.getText8();
    }

    /**
     * Every endpoint string is appended directly to this value. The test branch returns a fixed
     * decoded URL, while the normal branch joins a decoded prefix, LocalStrings.getText1 and a
     * trailing slash.
     */
    public final String baseUrl() {
        String url = isTestHost()
                ? StringDecoder.decode("")
                : (StringDecoder.decode("") + LocalStrings.INSTANCE.getText1()) + "/";
        // As with every log call in this class, the URL is logged only when FeatureFlags is
        // enabled.
        if (FeatureFlags.isEnabled()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), url));
        }
        return url;
    }

    // ===== Sign Helper =====

    public final String buildSign(Map<String, String> params) {
        try {
            return QueryUtils.signParams(params, LocalStrings.INSTANCE.getText9());
        } catch (Exception e) {
            return null;
        }
    }

    // ===== Test Host Check =====

    public final boolean isTestHost() {
        // Returns true only when FeatureFlags is enabled and the SdkFacade property equals the
        // first decoded value. A missing or empty property, the second value or anything else
        // gives false, so with flags off baseUrl always uses the normal host.
        if (!FeatureFlags.isEnabled()) {
            return false;
        }
        String host = SdkFacade.getProperty(StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (Intrinsics.areEqual(host, StringDecoder.decode(""))) {
            return true;
        }
        if (Intrinsics.areEqual(host, StringDecoder.decode(""))) {
            return false;
        }
        return false;
    }

    public final TryCyclePayDate fetchCycle() {
        // Returns null without a request when no network is available. Otherwise it sends the app
        // and device description plus a signature and parses the reply with TryCycleMapper. The
        // outer catch lets any exception, checked ones included, propagate unchanged.
        try {
            if (FeatureFlags.isEnabled()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            Context context = SdkFacade.getContext();
            if (!NetworkClient.isNetworkAvailable(context)) {
                if (FeatureFlags.isEnabled()) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                return null;
            }
            String pkg = context.getPackageName();
            String storeKey = LegacyStore.getStoreKey(context);
            // Null store key, store name and device id are replaced with empty strings, so those
            // entries carry empty strings rather than null.
            String storeChannel = storeKey != null ? LegacyStore.getStoreKey(context) : "";
            StringProvider provider = StringProvider.LOCATOR.getInstance();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
            String appName = provider.getTitle(context);
            String shortName = LegacyStore.getStoreName(context) != null
                    ? LegacyStore.getStoreName(context) : "";
            // Version code of this app's own package, as a decimal string.
            String vcStr = String.valueOf(VersionCodeCache.getVersionCode(context, pkg));
            String desc = StringProvider.LOCATOR.getInstance().getDescription(context);
            String model = Build.MODEL;
            String deviceId = LegacyStore.getDeviceId(context) != null ? LegacyStore.getDeviceId(context) : "";
            // Raw offset of the default time zone in milliseconds, without daylight saving; for
            // UTC+8 this is "28800000".
            String tz = String.valueOf(TimeZone.getDefault().getRawOffset());
            String vipValue = "";
            Map<String, String> map = MapsKt.mutableMapOf(new Pair[]{
                    TuplesKt.to(StringDecoder.decode(""), storeChannel),
                    TuplesKt.to(StringDecoder.decode(""), appName),
                    TuplesKt.to(StringDecoder.decode(""), shortName),
                    TuplesKt.to(StringDecoder.decode(""), vcStr),
                    TuplesKt.to(StringDecoder.decode(""), desc),
                    TuplesKt.to(StringDecoder.decode(""), model),
                    TuplesKt.to(StringDecoder.decode(""), deviceId),
                    TuplesKt.to(StringDecoder.decode(""), pkg),
                    TuplesKt.to(StringDecoder.decode(""), tz),
                    TuplesKt.to(StringDecoder.decode(""), vipValue)
            });
            MapsKt.toSortedMap(map);
            // The signature covers the ten entries of map, and paramsObj below copies those same
            // entries, so the nested params object carries exactly the signed values.
            String sign = buildSign(map);
            JSONObject paramsObj = new JSONObject();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                paramsObj.put(entry.getKey(), entry.getValue());
            }
            String ep = StringDecoder.decode("");
            if (FeatureFlags.isEnabled()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + ep + " ");
            }
            // info and uid are sent only as body fields; they are not among the signed entries.
            String info = StringProvider.LOCATOR.getInstance().getInfo(context);
            String token = AuthManager.INSTANCE.getAccountToken();
            String uid = token != null ? token : "";
            // The lambda runs when ApiClient.request builds the body. It captures sign, info, uid
            // and paramsObj from above and adds a currentTimeMillis read at that moment, not at
            // signing.
            return ApiClient.request(
                    baseUrl() + ep,
                    new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject json) {
                            try {
                                Intrinsics.checkNotNullParameter(json, StringDecoder.decode(""));
                                json.put(StringDecoder.decode(""), sign);
                                json.put(StringDecoder.decode(""), System.currentTimeMillis());
                                json.put(StringDecoder.decode(""), info);
                                json.put(StringDecoder.decode(""), uid);
                                json.put(StringDecoder.decode(""), paramsObj);
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                            return Unit.INSTANCE;
                        }
                    },
                    TryCycleMapper.INSTANCE
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final List<VipGoodsGroup> fetchGroups() {
        // Returns cachedGroups unchanged when it holds any group. Otherwise it requests the groups
        // endpoint with the ChannelFiller body, and GroupsMapper both parses the reply and stores
        // it as the new cache. For example, a first call that yields two groups lets a second call
        // return those two without a request.
        if (!cachedGroups.isEmpty()) {
            if (FeatureFlags.isEnabled()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return cachedGroups;
        }
        if (FeatureFlags.isEnabled()) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        String url = baseUrl() + StringDecoder.decode("");
        List<VipGoodsGroup> groups = ApiClient.request(
                url,
                ChannelFiller.INSTANCE,
                GroupsMapper.INSTANCE
        );
        return groups;
    }

    public final String requestOrder(String packageId, String payableId, boolean hasCode, String code) {
        // Places an order and returns the token from the verified reply, or null when verification
        // fails. code must be non-null even when hasCode is false.
        try {
            Intrinsics.checkNotNullParameter(packageId, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(payableId, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(code, StringDecoder.decode(""));
            if (FeatureFlags.isEnabled()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + hasCode + StringDecoder.decode("") + code);
            }
            // ts goes into signParams as a decimal string, and those entries are later copied into
            // the body, so the signed timestamp travels with the request.
            long ts = System.currentTimeMillis();
            String chId = LocalStrings.INSTANCE.getText2();
            String uuid = AuthManager.INSTANCE.getAccountToken();
            String uid = uuid != null ? uuid : "";
            Map<String, String> signParams = MapsKt.mutableMapOf(new Pair[]{
                    TuplesKt.to(StringDecoder.decode(""), chId),
                    TuplesKt.to(StringDecoder.decode(""), uid),
                    TuplesKt.to(StringDecoder.decode(""), payableId),
                    TuplesKt.to(StringDecoder.decode(""), packageId),
                    TuplesKt.to(StringDecoder.decode(""), String.valueOf(ts))
            });
            // With hasCode the extra signed entry is the code itself, or packageId when code is
            // empty. Without hasCode no extra entry is signed or sent.
            if (hasCode) {
                if (code.length() > 0) {
                    signParams.put(StringDecoder.decode(""), code);
                } else {
                    signParams.put(StringDecoder.decode(""), packageId);
                }
            }
            MapsKt.toSortedMap(signParams);
            // Device details are sent in the body: store key and name with null replaced by empty
            // strings, three LocalStrings values and the model. None of them are signed.
            JSONObject deviceObj = new JSONObject();
            String storeKey = LegacyStore.getStoreKey(SdkFacade.getContext());
            deviceObj.put(StringDecoder.decode(""), storeKey == null ? "" : storeKey);
            String storeName = LegacyStore.getStoreName(SdkFacade.getContext());
            deviceObj.put(StringDecoder.decode(""), storeName != null ? storeName : "");
            deviceObj.put(StringDecoder.decode(""), LocalStrings.INSTANCE.getText4());
            deviceObj.put(StringDecoder.decode(""), LocalStrings.INSTANCE.getText5());
            deviceObj.put(StringDecoder.decode(""), Build.MODEL);
            deviceObj.put(StringDecoder.decode(""), LocalStrings.INSTANCE.getText6());
            String sign = buildSign(signParams);
            String ep;
            // Endpoint choice: a SKIP_MARK payable id with hasCode and an empty code picks the
            // first endpoint, any other hasCode call the second, and hasCode false the third. For
            // example, hasCode false always gets the third whatever payableId is.
            if (Intrinsics.areEqual(payableId, SKIP_MARK) && hasCode && code.length() == 0) {
                if (FeatureFlags.isEnabled()) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                ep = StringDecoder.decode("");
            } else if (hasCode) {
                ep = StringDecoder.decode("");
            } else {
                ep = StringDecoder.decode("");
            }
            if (FeatureFlags.isEnabled()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + ep + " ");
            }
            return ApiClient.request(
                    baseUrl() + ep,
                    new Function1<JSONObject, Unit>() {
                        @Override
                        public Unit invoke(JSONObject json) {
                            try {
                                Intrinsics.checkNotNullParameter(json, StringDecoder.decode(""));
                                json.put(StringDecoder.decode(""), chId);
                                json.put(StringDecoder.decode(""), sign);
                                json.put(StringDecoder.decode(""), uid);
                                json.put(StringDecoder.decode(""), payableId);
                                json.put(StringDecoder.decode(""), packageId);
                                json.put(StringDecoder.decode(""), System.currentTimeMillis());
                                json.put(StringDecoder.decode(""), deviceObj);
                                // Copied last, so for any key also put above, the signParams value
                                // replaces the earlier one.
                                for (Map.Entry<String, String> entry : signParams.entrySet()) {
                                    json.put(entry.getKey(), entry.getValue());
                                }
                            } catch (Throwable t) {
                                throw sneakyThrow(t);
                            }
                            return Unit.INSTANCE;
                        }
                    },
                    TokenMapper.INSTANCE
            );
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final PageRef fetchPayInfo() {
        // Returns null without a request when AuthManager reports the device is not ready.
        // Otherwise it signs chId and ts, appends uid to the endpoint path (empty when there is no
        // account token) and parses the reply with PageRefMapper.
        if (!AuthManager.INSTANCE.isDeviceReady()) {
            if (FeatureFlags.isEnabled()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return null;
        }
        String chId = LocalStrings.INSTANCE.getText2();
        long ts = System.currentTimeMillis();
        String uuid = AuthManager.INSTANCE.getAccountToken();
        String uid = uuid != null ? uuid : "";
        if (FeatureFlags.isEnabled()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), uid));
        }
        String sign = buildSign(MapsKt.toSortedMap(MapsKt.mutableMapOf(
                TuplesKt.to(StringDecoder.decode(""), chId),
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(ts))
        )));
        return ApiClient.request(
                baseUrl() + StringDecoder.decode("") + uid,
                new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject json) {
                        try {
                            Intrinsics.checkNotNullParameter(json, StringDecoder.decode(""));
                            // This is the same ts that was signed as a string, unlike the fresh
                            // timestamps added to the fetchCycle and requestOrder bodies.
                            json.put(StringDecoder.decode(""), ts);
                            json.put(StringDecoder.decode(""), sign);
                            json.put(StringDecoder.decode(""), chId);
                            json.put(StringDecoder.decode(""), INSTANCE.channelId());
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                        return Unit.INSTANCE;
                    }
                },
                PageRefMapper.INSTANCE
        );
    }

    /**
     * Starts a payment for order. Only ts, chId and uid are signed; the order ids, product info,
     * pay id, URLs and channelType are sent unsigned. uid is appended to the path as in
     * fetchPayInfo, and CacheEntryMapper parses the reply with no signature check.
     */
    public final CacheEntry requestPayment(
            VipOrder order,
            String productInfo,
            String payId,
            String notifyUrl,
            int channelType,
            String returnUrl) {
        Intrinsics.checkNotNullParameter(order, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(productInfo, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(payId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(notifyUrl, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(returnUrl, StringDecoder.decode(""));
        long ts = System.currentTimeMillis();
        String chId = LocalStrings.INSTANCE.getText2();
        String uuid = AuthManager.INSTANCE.getAccountToken();
        String uid = uuid != null ? uuid : "";
        String sign = buildSign(MapsKt.toSortedMap(MapsKt.mutableMapOf(
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(ts)),
                TuplesKt.to(StringDecoder.decode(""), chId),
                TuplesKt.to(StringDecoder.decode(""), uid)
        )));
        return ApiClient.request(
                baseUrl() + StringDecoder.decode("") + uid,
                new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject json) {
                        try {
                            Intrinsics.checkNotNullParameter(json, StringDecoder.decode(""));
                            json.put(StringDecoder.decode(""), ts);
                            json.put(StringDecoder.decode(""), sign);
                            json.put(StringDecoder.decode(""), chId);
                            json.put(StringDecoder.decode(""), order.getChannelId());
                            json.put(StringDecoder.decode(""), order.getOrderId());
                            json.put(StringDecoder.decode(""), productInfo);
                            json.put(StringDecoder.decode(""), payId);
                            json.put(StringDecoder.decode(""), notifyUrl);
                            json.put(StringDecoder.decode(""), channelType);
                            json.put(StringDecoder.decode(""), 6);
                            json.put(StringDecoder.decode(""), returnUrl);
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                        return Unit.INSTANCE;
                    }
                },
                CacheEntryMapper.INSTANCE
        );
    }

    /**
     * Requests one page of orders. offset and limit are signed as decimal strings (offset 20
     * becomes "20") and sent as numbers, and OrderResultMapper returns null unless the reply
     * signature verifies.
     */
    public final ListHolder<VipOrder> fetchOrders(int offset, int limit) {
        long ts = System.currentTimeMillis();
        String chId = LocalStrings.INSTANCE.getText2();
        String uuid = AuthManager.INSTANCE.getAccountToken();
        String uid = uuid != null ? uuid : "";
        String sign = buildSign(MapsKt.toSortedMap(MapsKt.mutableMapOf(
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(ts)),
                TuplesKt.to(StringDecoder.decode(""), chId),
                TuplesKt.to(StringDecoder.decode(""), uid),
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(offset)),
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(limit))
        )));
        return ApiClient.request(
                baseUrl() + StringDecoder.decode(""),
                new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject json) {
                        try {
                            Intrinsics.checkNotNullParameter(json, StringDecoder.decode(""));
                            json.put(StringDecoder.decode(""), ts);
                            json.put(StringDecoder.decode(""), sign);
                            json.put(StringDecoder.decode(""), chId);
                            json.put(StringDecoder.decode(""), uid);
                            json.put(StringDecoder.decode(""), offset);
                            json.put(StringDecoder.decode(""), limit);
                            // channelId() is sent in addition to chId, so the body carries both
                            // the getText8 and the getText2 values.
                            json.put(StringDecoder.decode(""), INSTANCE.channelId());
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                        return Unit.INSTANCE;
                    }
                },
                OrderResultMapper.INSTANCE
        );
    }

    // --- Parsing Helpers ---

    public final List<VipGoodsGroup> parseGroups(Object response) {
        // Keeps only array elements that are JSON objects whose decoded name field equals
        // channelId(); a non-array response gives an empty list. For example, three objects named
        // "a", "b", "a" with channelId "a" give two groups, in array order.
        List<VipGoodsGroup> result = new ArrayList();
        if (FeatureFlags.isEnabled()) {
            Log.d(StringDecoder.decode(""),
                    Intrinsics.stringPlus(StringDecoder.decode(""), response));
        }
        if (response instanceof JSONArray) {
            JSONArray arr = (JSONArray) response;
            int len = arr.length();
            if (len > 0) {
                int idx = 0;
                int len2 = len;
                // Walks indices 0 to len-1 once and skips non-object elements; the len > 0 test
                // keeps an empty array out of the loop.
                while (true) {
                    int i = idx;
                    int next = i + 1;
                    JSONObject obj = arr.optJSONObject(i);
                    if (obj != null) {
                        JSONObject optJSONObject = arr.optJSONObject(i);
                        String cname = optJSONObject.optString(StringDecoder.decode(""));
                        String idt = channelId();
                        if (idt.equals(cname)) {
                            result.add(parseGroup(obj));
                        }
                    }
                    if (next >= len2) {
                        break;
                    }
                    idx = next;
                }
            }
        }
        if (FeatureFlags.isEnabled()) {
            for (VipGoodsGroup g : result) {
                Log.d(StringDecoder.decode(""),
                        Intrinsics.stringPlus(StringDecoder.decode(""), g.getEquityName()));
            }
        }
        return result;
    }

    public final VipGoodsGroup parseGroup(JSONObject obj) {
        // Builds one group from its name, tips and goods array. optString returns an empty string
        // for a missing field, so the null checks pass, and a missing goods array gives an empty
        // list from parseGoodsList.
        String groupName = obj.optString(StringDecoder.decode(""));
        String tips = obj.optString(StringDecoder.decode(""));
        List<VipGoods> rawGoods = parseGoodsList(
                obj.optJSONArray(StringDecoder.decode("")));
        String equityName = groupName;
        Intrinsics.checkNotNullExpressionValue(equityName, StringDecoder.decode(""));
        String warningTips = tips;
        Intrinsics.checkNotNullExpressionValue(warningTips, StringDecoder.decode(""));
        return new VipGoodsGroup(equityName, warningTips, rawGoods);
    }

    public final List<VipGoods> parseGoodsList(JSONArray arr) {
        // A missing array gives Kotlin's immutable empty list. Otherwise every object element is
        // parsed in order, and elements that are not objects are skipped.
        if (arr == null) {
            return CollectionsKt.emptyList();
        }
        List<VipGoods> result = new ArrayList();
        int len = arr.length();
        if (len > 0) {
            int idx = 0;
            int len2 = len;
            while (true) {
                int i = idx;
                int next = i + 1;
                JSONObject obj = arr.optJSONObject(i);
                if (obj != null) {
                    result.add(parseGoods(obj));
                }
                if (next >= len2) {
                    break;
                }
                idx = next;
            }
        }
        return result;
    }

    /**
     * Maps one goods object. The nested info object is required: optJSONObject returns null when
     * it is absent, and the null check then throws. Missing string fields become empty strings and
     * missing int fields 0.
     */
    public final VipGoods parseGoods(JSONObject obj) {
        JSONObject chInfoObj;
        List<String> commonInfo = parseStringList(
                obj.optJSONArray(StringDecoder.decode("")));
        List<String> ctrlInfo = parseStringList(
                obj.optJSONArray(StringDecoder.decode("")));
        chInfoObj = obj.optJSONObject(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(chInfoObj, StringDecoder.decode(""));
        GoodsExtra ot = parseGoodsExtra(chInfoObj);
        String am = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(am, StringDecoder.decode(""));
        String expire = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(expire, StringDecoder.decode(""));
        String current = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(current, StringDecoder.decode(""));
        String vipName = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(vipName, StringDecoder.decode(""));
        String comboInfo = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(comboInfo, StringDecoder.decode(""));
        String cycleInfo = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(cycleInfo, StringDecoder.decode(""));
        int compatible = obj.optInt(StringDecoder.decode(""));
        int blocked = obj.optInt(StringDecoder.decode(""));
        String tagInfo = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(tagInfo, StringDecoder.decode(""));
        String linkInfo = obj.optString(StringDecoder.decode(""));
        String noteInfo = obj.optString(StringDecoder.decode(""));
        return new VipGoods(am, expire, current, vipName, comboInfo, cycleInfo, compatible, blocked, commonInfo, ctrlInfo, ot, tagInfo, linkInfo, noteInfo);
    }

    public final GoodsExtra parseGoodsExtra(JSONObject obj) {
        // Reads seventeen string fields; two of them fall back to decoded defaults instead of the
        // empty string when absent.
        String price = obj.optString(StringDecoder.decode(""));
        String discount = obj.optString(StringDecoder.decode(""));
        String newDiscount = obj.optString(StringDecoder.decode(""));
        String newPrice = obj.optString(StringDecoder.decode(""));
        String oldDiscount = obj.optString(StringDecoder.decode(""));
        String newDiscount2 = obj.optString(StringDecoder.decode(""));
        String typeKey = obj.optString(StringDecoder.decode(""));
        String minCount = obj.optString(StringDecoder.decode(""));
        String tAppKey = obj.optString(StringDecoder.decode(""));
        String chStoreKey = obj.optString(StringDecoder.decode(""),
                StringDecoder.decode(""));
        String keyName = obj.optString(StringDecoder.decode(""),
                StringDecoder.decode(""));
        String chHostKey = obj.optString(StringDecoder.decode(""));
        String chHostName = obj.optString(StringDecoder.decode(""));
        String apiHostKey = obj.optString(StringDecoder.decode(""));
        String apiExecute = obj.optString(StringDecoder.decode(""));
        String apiPlatKey = obj.optString(StringDecoder.decode(""));
        String apiExtra = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(price, StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(apiExecute, StringDecoder.decode(""));
        // The constructor takes minCount fifth, before oldDiscount, which differs from the read
        // order, so keep the arguments aligned with GoodsExtra's parameters when editing.
        return new GoodsExtra(price, discount, newDiscount, newPrice, minCount, oldDiscount, newDiscount2, typeKey, tAppKey, chStoreKey, keyName, chHostKey, chHostName, apiHostKey, apiExecute, apiPlatKey, apiExtra);
    }

    public final List<String> parseStringList(JSONArray arr) {
        // Returns a new mutable list, empty for a missing array. optString turns every element,
        // non-strings included, into a string, so each index adds one entry.
        List<String> result = new ArrayList();
        if (arr == null) {
            return result;
        }
        int len = arr.length();
        if (len > 0) {
            int idx = 0;
            int len2 = len;
            while (true) {
                int i = idx;
                int next = i + 1;
                String val = arr.optString(i);
                if (val != null) {
                    result.add(val);
                }
                if (next >= len2) {
                    break;
                }
                idx = next;
            }
        }
        return result;
    }

    public final PageRef parsePageRef(Object response) {
        // The values checked are the decimal strings of ts, cancel and close as read with optLong
        // and optInt, so a missing field is checked as "0". A non-object reply skips verification
        // and returns null.
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;
            long ts = obj.optLong(StringDecoder.decode(""));
            String check = obj.optString(StringDecoder.decode(""));
            int cancel = obj.optInt(StringDecoder.decode(""));
            long close = obj.optLong(StringDecoder.decode(""));
            Map<String, String> params = MapsKt.mutableMapOf(
                    TuplesKt.to(StringDecoder.decode(""), String.valueOf(ts)),
                    TuplesKt.to(StringDecoder.decode(""), String.valueOf(cancel)),
                    TuplesKt.to(StringDecoder.decode(""), String.valueOf(close))
            );
            // the values are stored only when the response signature matches
            if (QueryUtils.verify(MapsKt.toSortedMap(params),
                    LocalStrings.INSTANCE.getText7(), check)) {
                PrefsAccessor.INSTANCE.putLongTimestamp(close);
                PrefsAccessor.INSTANCE.putInt(cancel);
                return new PageRef(cancel, close);
            }
        }
        return null;
    }

    public final CacheEntry parseCacheEntry(Object response) {
        // Maps a payment reply with no signature check. Missing fields become empty strings, false
        // or 0, and a non-object reply yields null.
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;
            String entryKey = obj.optString(StringDecoder.decode(""));
            boolean flag = obj.optBoolean(StringDecoder.decode(""));
            long time = obj.optLong(StringDecoder.decode(""));
            String entryValue = obj.optString(StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(entryKey, StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(entryValue, StringDecoder.decode(""));
            return new CacheEntry(entryKey, flag, time, entryValue);
        }
        return null;
    }

    public final TryCyclePayDate parseTryCycle(Object response) {
        // Maps a trial cycle reply into TryCyclePayDate in read order, with no signature check.
        // Missing numbers read as 0 and the missing text field as an empty string; a non-object
        // reply yields null.
        if (response instanceof JSONObject) {
            JSONObject obj = (JSONObject) response;
            long remaining = obj.optLong(StringDecoder.decode(""));
            long duration = obj.optLong(StringDecoder.decode(""));
            long start = obj.optLong(StringDecoder.decode(""));
            int used = obj.optInt(StringDecoder.decode(""));
            long hits = obj.optLong(StringDecoder.decode(""));
            String lastHit = obj.optString(StringDecoder.decode(""));
            if (FeatureFlags.isEnabled()) {
                Log.e(StringDecoder.decode(""),
                        Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(remaining)));
            }
            Intrinsics.checkNotNullExpressionValue(lastHit, StringDecoder.decode(""));
            return new TryCyclePayDate(remaining, duration, start, used, hits, lastHit);
        }
        return null;
    }

    public final String parseToken(Object response) {
        // Returns the token only when check verifies against ts and the token with the getText7
        // key. A missing token is verified as an empty string, and a failed check or a non-object
        // reply gives null.
        if (response instanceof JSONObject) {
            long ts = ((JSONObject) response).optLong(StringDecoder.decode(""));
            String check = ((JSONObject) response).optString(StringDecoder.decode(""));
            String token = ((JSONObject) response).optString(StringDecoder.decode(""));
            Map<String, String> params = MapsKt.mutableMapOf(
                    TuplesKt.to(StringDecoder.decode(""), String.valueOf(ts)),
                    TuplesKt.to(StringDecoder.decode(""), token.toString())
            );
            if (QueryUtils.verify(MapsKt.toSortedMap(params), LocalStrings.INSTANCE.getText7(), check)) {
                return token;
            }
        }
        return null;
    }

    public final ListHolder<VipOrder> parseOrderResult(Object response) {
        // Verifies ts together with ok, which is signed as "true" or "false". On success the
        // holder gets ok as its flag and the parsed order array as its items, an empty list when
        // the array is missing; otherwise the result is null.
        if (response instanceof JSONObject) {
            long ts = ((JSONObject) response).optLong(StringDecoder.decode(""));
            boolean ok = ((JSONObject) response).optBoolean(StringDecoder.decode(""));
            String check = ((JSONObject) response).optString(StringDecoder.decode(""));
            Map<String, String> params = MapsKt.mutableMapOf(
                    TuplesKt.to(StringDecoder.decode(""), String.valueOf(ts)),
                    TuplesKt.to(StringDecoder.decode(""), String.valueOf(ok))
            );
            if (QueryUtils.verify(MapsKt.toSortedMap(params), LocalStrings.INSTANCE.getText7(), check)) {
                ListHolder<VipOrder> holder = new ListHolder();
                holder.setFlag(ok);
                holder.setItems(INSTANCE.parseOrders(((JSONObject) response)
                        .optJSONArray(StringDecoder.decode(""))));
                return holder;
            }
        }
        return null;
    }

    public final List<VipOrder> parseOrders(JSONArray arr) {
        // Same walk as parseGoodsList: an immutable empty list for a missing array, otherwise each
        // object element in order.
        if (arr == null) {
            return CollectionsKt.emptyList();
        }
        List<VipOrder> result = new ArrayList();
        int len = arr.length();
        if (len > 0) {
            int idx = 0;
            int len2 = len;
            while (true) {
                int i = idx;
                int next = i + 1;
                JSONObject obj = arr.optJSONObject(i);
                if (obj != null) {
                    result.add(parseOrder(obj));
                }
                if (next >= len2) {
                    break;
                }
                idx = next;
            }
        }
        return result;
    }

    public final VipOrder parseOrder(JSONObject obj) {
        // Maps one order object in read order, which matches the constructor's argument order;
        // missing fields become empty strings or 0.
        String orderId = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(orderId, StringDecoder.decode(""));
        String comboName = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(comboName, StringDecoder.decode(""));
        int status = obj.optInt(StringDecoder.decode(""));
        long timeMs = obj.optLong(StringDecoder.decode(""));
        long beginTime = obj.optLong(StringDecoder.decode(""));
        long endTime = obj.optLong(StringDecoder.decode(""));
        String price = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(price, StringDecoder.decode(""));
        String err = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(err, StringDecoder.decode(""));
        String orderType = obj.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(orderType, StringDecoder.decode(""));
        return new VipOrder(orderId, comboName, status, timeMs, beginTime, endTime, price, err, orderType);
    }

    // rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is. The RuntimeException
        // return type lets callers write throw sneakyThrow(t), so the compiler treats that branch
        // as ended.
        throw (T) thrown;
    }
}
