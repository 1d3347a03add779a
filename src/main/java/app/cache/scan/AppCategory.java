/*
 * Looks up, per installed package name, the resource name of an advice string for the kind of
 * files that app tends to hold. loadCategories fills both static maps from an embedded JSON
 * literal of category keys to package arrays, and getAdviceKey resolves a package in two steps:
 * package to category key, then category key to resource name. Both methods lock on the
 * packageCategories object, so a lookup through getAdviceKey never runs while a load is clearing
 * and refilling the map. Until loadCategories has run at least once, adviceStrings is null and
 * every lookup returns null.
 */
package app.cache.scan;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppCategory {
    // package name -> category key
    public static HashMap<String, String> packageCategories = new HashMap<String, String>();
    // category key -> advice string resource name
    public static HashMap<String, String> adviceStrings = null;
    
    /**
     * Returns null when the package is unknown, when its category is empty, or before loading;
     * otherwise it returns the mapped name. For example, "com.whatsapp" maps to "c1", which gives
     * "str_res_alis_rubbish_clean_advice_no_chatlog". A package under "p1" finds its category, but
     * adviceStrings has no "p1" entry, so HashMap.get returns null. A null pkg also returns null,
     * because HashMap.get(null) finds nothing and TextUtils.isEmpty treats null as empty.
     */
    public static String getAdviceKey(String pkg) {
        // Takes the same lock as loadCategories so this lookup cannot interleave with a clear and
        // refill.
        synchronized (packageCategories) {
            String category = packageCategories.get(pkg);
            // adviceStrings is only created inside loadCategories, so this test covers lookups
            // made before the first load.
            if (TextUtils.isEmpty(category) || adviceStrings == null) {
                return null;
            }
            return adviceStrings.get(category);
        }
    }
    
    /**
     * Can be called repeatedly: each call rebuilds the package map, while the advice map is
     * created only on the first call and then kept.
     */
    public static void loadCategories(Context context) {
        synchronized (packageCategories) {
            // Lazy one-time setup under the lock, so two concurrent first calls cannot both create
            // the map.
            if (adviceStrings == null) {
                adviceStrings = new HashMap<String, String>();
                // Five category keys get advice names here; the "p1" key used in the JSON below
                // has none.
                adviceStrings.put("a1", "str_res_alis_advice_no_audio");
                adviceStrings.put("b1", "str_res_alis_advice_no_book");
                adviceStrings.put("c1", "str_res_alis_rubbish_clean_advice_no_chatlog");
                adviceStrings.put("d1", "str_res_alis_advice_no_document");
                adviceStrings.put("v1", "str_res_alis_advice_no_video");
            }
            // Clearing first makes each load replace the previous mapping rather than add to it,
            // so only packages in the current literal remain.
            packageCategories.clear();
            // JSON object whose six keys each hold an array of package names; the keys must match
            // those in adviceStrings for a lookup to yield advice.
            String jsonStr = "{\"p1\":[\"com.instagram.android\",\"com.picsart.studio\","
                                            + "\"com.sonyericsson.album\",\"cn.jingling.motu.photowonder\","
                                            + "\"com.mt.mtxx.mtxx\",\"com.cyworld.camera\","
                                            + "\"vStudio.Android.Camera360\",\"com.aviary.android.feather\","
                                            + "\"jp.naver.linecamera.android\",\"com.wantu.activity\","
                                            + "\"com.roidapp.photogrid\",\"com.iudesk.android.photo.editor\","
                                            + "\"com.yahoo.mobile.client.android.flickr\","
                                            + "\"com.kth.PuddingCamera\",\"com.niksoftware.snapseed\","
                                            + "\"com.instamag.activity\",\"ymst.android.fxcamera\","
                                            + "\"com.mobli\",\"cn.ibuka.hw.ui\","
                                            + "\"cn.ibuka.manga.ui\",\"com.meitu.meiyancamera\","
                                            + "\"com.miui.gallery\",\"com.mt.mttt\"" 
                                        + "],"
                                        + "\"a1\":[\"com.sds.android.ttpod\",\"com.soundcloud.android\","
                                            + "\"com.iloen.melon\",\"com.clearchannel.iheartradio.controller\","
                                            + "\"mp3.zing.vn\",\"cn.kuwo.player\","
                                            + "\"com.pandora.android\",\"com.kugou.android\","
                                            + "\"com.slacker.radio\",\"ht.nct\","
                                            + "\"com.duomi.android\",\"com.changba\","
                                            + "\"com.shoujiduoduo.ringtone\",\"com.miui.player\","
                                            + "\"com.android.mediacenter\",\"com.ting.mp3.android\","
                                            + "\"com.tencent.qqmusic\",\"com.ximalaya.ting.android\","
                                            + "\"fm.xiami.main\",\"com.youba.ringtones\""
                                        + "],"
                                        + "\"v1\":["
                                            + "\"com.funshion.video.mobile\",\"tv.pps.mobile\","
                                            + "\"com.qvod.player\",\"org.videolan.vlc.betav7neon\","
                                            + "\"com.google.android.youtube\",\"com.clov4r.android.nil\","
                                            + "\"com.qianxun.yingshi2\",\"me.abitno.vplayer.t\","
                                            + "\"com.cgv.android.movieapp\",\"tv.pps.tpad\","
                                            + "\"com.megogo.application\",\"com.tencent.qqlive\","
                                            + "\"com.baidu.video\",\"com.storm.smart\","
                                            + "\"com.youku.phone\",\"com.sohu.sohuvideo\","
                                            + "\"com.pplive.androidphone\",\"com.qiyi.video\","
                                            + "\"com.funshion.video.mobile\""
                                        + "],"
                                        + "\"d1\":"
                                            + "[\"cn.wps.moffice_eng\",\"cn.wps.moffice_i18n\","
                                            + "\"cn.wps.moffice\""
                                        + "],"
                                        + "\"c1\":["
                                            + "\"com.whatsapp\",\"com.twitter.android\","
                                            + "\"com.tencent.mm\",\"jp.naver.line.android\","
                                            + "\"com.facebook.katana\",\"com.viber.voip\","
                                            + "\"flipboard.app\",\"com.sgiggle.production\","
                                            + "\"com.kakao.talk\",\"com.tencent.mobileqq\","
                                            + "\"com.kakao.story\",\"com.joelapenna.foursquared\","
                                            + "\"ru.ok.android\",\"com.google.android.apps.plus\","
                                            + "\"com.snapchat.android\",\"com.sina.weibo\","
                                            + "\"com.immomo.momo\",\"com.xiaomi.channel\""
                                            + ",\"im.yixin\",\"com.duowan.mobile\""
                                            + ",\"com.snda.youni\",\"cn.com.fetion\""
                                            + ",\"com.tencent.WBlog\",\"com.tencent.minihd.qq\""
                                        + "],"
                                        + "\"b1\":["
                                            + "\"com.nhn.android.search\","
                                            + "\"org.geometerplus.zlibrary.ui.android\","
                                            + "\"com.chaozh.iReaderFree\","
                                            + "\"com.duokan.reader\","
                                            + "\"com.mybook66\","
                                            + "\"com.anyview\","
                                            + "\"com.netease.pris\","
                                            + "\"com.ireadercity\","
                                            + "\"com.kingreader.framework.google\","
                                            + "\"com.baidu.yuedu\","
                                            + "\"com.shuqi.controller\","
                                            + "\"com.chaozh.iReaderFree15\","
                                            + "\"com.nd.android.pandareader\","
                                            + "\"cn.htjyb.reader\","
                                            + "\"com.iBookStar.activity\""
                                        + "]}";
            if (!TextUtils.isEmpty(jsonStr)) {
                // Any exception here ends loading silently; packages already put stay in the map,
                // so a failure part-way leaves a partial mapping, while adviceStrings is already
                // built.
                try {
                    JSONObject categories = new JSONObject(jsonStr);
                    // Key order comes from JSONObject, so if a package were listed under two keys,
                    // the key visited last would decide its category.
                    Iterator<String> categoryKeys = categories.keys();
                    while (categoryKeys.hasNext()) {
                        String key = categoryKeys.next();
                        // Each value must be an array; a non-array value makes getJSONArray throw,
                        // which jumps to the catch and stops the remaining keys.
                        JSONArray array = categories.getJSONArray(key);
                        if (array != null) {
                            for (int j = 0; j < array.length(); j++) {
                                // Trimming means stray spaces inside the literal's strings do not
                                // cause later lookups by exact package name to miss.
                                String pkg = array.getString(j).trim();
                                // A repeated name just overwrites its entry;
                                // "com.funshion.video.mobile" appears twice under "v1" and ends up
                                // mapped to "v1" once.
                                packageCategories.put(pkg, key);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
