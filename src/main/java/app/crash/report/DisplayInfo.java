package app.crash.report;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReport;
import app.common.StringDecoder;

public class DisplayInfo extends BaseCrashHandler {
    public Context context;
    public final SparseArray<String> themeAttrs = new SparseArray<String>();

    static {
        StringDecoder.decode("");
    }

    public DisplayInfo(Context context) {
        this.context = context;
    }

    @Override
    public void onCrash(CrashReport report, Thread crashedThread, Throwable reason) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        Display dd = wm.getDefaultDisplay();

        String description = toJson(dd);
        report.getWriter().putString(StringDecoder.decode(""), description);
    }

    public final String toJson(Display dd) {
        DisplayMetrics dm = new DisplayMetrics();
        dd.getMetrics(dm);

        JSONObject json = new JSONObject();
        try {
            putSizeRange(dd, json);
            putFlags(dd, json);
            putMetricsLegacy(dd, json);
            putRealMetrics(dd, json);
            putName(dd, json);
            putRealSize(dd, json);
            putRect(dd, json);
            putSize(dd, json);
            putRotation(dd, json);
            putIsValid(dd, json);

            json.put(StringDecoder.decode(""), dd.getRotation());   //int
            json.put(StringDecoder.decode(""), dd.getRefreshRate());   //float
            json.put(StringDecoder.decode(""), dd.getHeight());   //int/deprecated
            json.put(StringDecoder.decode(""), dd.getWidth());   //int/deprecated
            json.put(StringDecoder.decode(""), dd.getPixelFormat());   //int/deprecated

            return json.toString();
        } catch (JSONException e) {
            //ignore
        }
        return null;
    }

    public static void putRotation(Display dd, JSONObject json) throws JSONException {
        json.put(StringDecoder.decode(""), rotationName(dd.getRotation()));   //int
    }

    public static void putName(Display dd, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            json.put(StringDecoder.decode(""), dd.getName());
        }
    }

    public static void putSize(Display dd, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 13) {
            Point size = new Point();
            dd.getSize(size);
            json.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(size.x, size.y)));
        }
    }

    public static void putRect(Display dd, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 13) {
            Rect size = new Rect();
            dd.getRectSize(size);
            json.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(size.top, size.left, size.width(), size.height())));   //int[]=(top,left,width,height)/Rect
        }
    }

    public static void putSizeRange(Display dd, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 16) {
            Point point1 = new Point();
            Point point2 = new Point();
            dd.getCurrentSizeRange(point1, point2);
            JSONObject array = new JSONObject();
            array.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(point1.x, point1.y)));   //int[]=(x,y)/Point
            array.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(point2.x, point2.y)));   //int[]=(x,y)/Point
            json.put(StringDecoder.decode(""), array);
        }
    }

    public static void putIsValid(Display dd, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            json.put(StringDecoder.decode(""), dd.isValid());   //boolean
        }
    }

    public static void putRealMetrics(Display dd, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics dm = new DisplayMetrics();
            dd.getRealMetrics(dm);
            JSONObject metrics = new JSONObject();
            putMetrics(dm, metrics);
            json.put(StringDecoder.decode(""), metrics);
        }
    }

    public static void putRealSize(Display dd, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            Point size = new Point();
            dd.getRealSize(size);
            json.put(StringDecoder.decode(""), new JSONArray(Arrays.asList(size.x, size.y)));   //int[]=(x,y)/Point
        }
    }

    public static void putMetricsLegacy(Display dd, JSONObject json) throws JSONException {
        DisplayMetrics dm = new DisplayMetrics();
        dd.getMetrics(dm);
        JSONObject metrics = new JSONObject();
        putMetrics(dm, metrics);
        json.put(StringDecoder.decode(""), metrics);
    }

    public static void putMetrics(DisplayMetrics dm, JSONObject json) throws JSONException {
        json.put(StringDecoder.decode(""), dm.density)   //float
                .put(StringDecoder.decode(""), dm.densityDpi)   //int
                .put(StringDecoder.decode(""), StringDecoder.decode("") + dm.scaledDensity)   //float
                .put(StringDecoder.decode(""), dm.widthPixels)   //int
                .put(StringDecoder.decode(""), dm.heightPixels)   //int
                .put(StringDecoder.decode(""), dm.xdpi)   //float
                .put(StringDecoder.decode(""), dm.ydpi);   //float
    }

    public final void putFlags(Display dd, JSONObject json) throws JSONException {
        if (Build.VERSION.SDK_INT >= 17) {
            int flags = dd.getFlags();
            // Collect the names of the matching public constants, keyed by their values
            Field[] declaredFields = dd.getClass().getFields();
            for (Field df : declaredFields) {
                if (df.getName().startsWith(StringDecoder.decode(""))) {
                    try {
                        int anInt = df.getInt(null);
                        String name = df.getName();
                        themeAttrs.put(anInt, name);
                    } catch (IllegalAccessException e) {
                    }
                }
            }
            String flagsString = flagsToString(flags);
            json.put(StringDecoder.decode(""), flagsString);
        }
    }

    public final String flagsToString(int flags) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < themeAttrs.size(); i++) {
            int anInt = themeAttrs.keyAt(i);
            int t = anInt & flags;
            if (t > 0) {
                if (sb.length() > 0) {
                    sb.append('+');
                }
                String translation = themeAttrs.get(t);
                sb.append(translation);
            }
        }
        return sb.toString();
    }

    public static String rotationName(int rotation) {
        switch (rotation) {
            case 0:
                return StringDecoder.decode("");
            case 1:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
        }

        return String.valueOf(rotation);
    }
}
