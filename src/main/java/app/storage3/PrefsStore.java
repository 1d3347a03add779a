/*
 * Stores and reads single values in one private SharedPreferences file, choosing the typed
 * accessor from the value's runtime type. get dispatches on the type of defaultValue and put on
 * the type of data, and put stores unlisted types as their toString text. put then saves through
 * EditorCommitter. EditorCommitter calls a no-argument Editor method looked up once by reflection,
 * and uses commit() when that lookup or call fails.
 */
package app.storage3;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.common.StringDecoder;

public class PrefsStore {
    public static final String PREF_NAME = StringDecoder.decode("");

    public static Object get(Context context, String key, Object defaultValue) {
        final SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // A null default or an unlisted type such as Double returns null without reading. A stored
        // value of another type under key makes the typed getter throw ClassCastException.
        if (defaultValue instanceof String) {
            return settings.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return settings.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return settings.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return settings.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return settings.getLong(key, (Long) defaultValue);
        } else {
            return null;
        }
    }

    public static void put(Context context, String key, Object data) {
        final SharedPreferences.Editor edit = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();

        if (data instanceof String) {
            edit.putString(key, (String) data);
        } else if (data instanceof Integer) {
            edit.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            edit.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            edit.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            edit.putLong(key, (Long) data);
        } else {
            // data must not be null here, since toString() is called on it.
            edit.putString(key, data.toString());
        }

        EditorCommitter.commitChanges(edit);
    }

    // Saves through the editor method looked up by reflection, falling back to commit().
    public static class EditorCommitter {
        public static final Method SAVE_METHOD = findSaveMethod();

        public static void commitChanges(SharedPreferences.Editor edit) {
            try {
                // A successful call returns early so the editor is not saved twice.
                if (SAVE_METHOD != null) {
                    SAVE_METHOD.invoke(edit);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException
                     | InvocationTargetException ignored) {
            }
            edit.commit();
        }

        public static Method findSaveMethod() {
            try {
                // getMethod with no parameter types finds only a public no-argument method; a
                // NoSuchMethodException leaves SAVE_METHOD null.
                return SharedPreferences.Editor.class.getMethod(StringDecoder.decode(""));
            } catch (NoSuchMethodException ignored) {
            }
            return null;
        }
    }
}
