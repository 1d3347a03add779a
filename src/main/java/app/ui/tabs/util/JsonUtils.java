/*
 * Wraps one default-configured Gson that both static methods share for parsing and serialising
 * JSON.
 */
package app.ui.tabs.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON工具类
 */
public class JsonUtils {
    
    public static Gson gson = new GsonBuilder().create();
    
    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
    
    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
