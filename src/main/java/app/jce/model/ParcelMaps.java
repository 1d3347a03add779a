/*
 * Writes a map into a Parcel as its size and then each key and value in iteration order, and reads
 * it back into a HashMap. A size of -1 marks a null map, so it comes back as null rather than
 * empty. Reads must mirror writes: readStringMap pairs with writeStringMap, and readParcelableMap
 * with writeParcelableMap.
 */
package app.jce.model;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/** Map fields of a Parcel as ParcelableRecord writes and reads them: the size (-1 for null), then each key and value. */
public final class ParcelMaps {

    public static void writeStringMap(Parcel out, Map<String, String> map) {
        if (map == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
    }

    public static Map<String, String> readStringMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(in.readString(), in.readString());
        }
        return map;
    }

    public static void writeParcelableMap(Parcel out, Map<String, ?> map) {
        if (map == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(map.size());
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            out.writeString(entry.getKey());
            // writeValue stores the value's type along with it, so readValue can rebuild any type
            // that Parcel supports.
            out.writeValue(entry.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> readParcelableMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, T> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // This class's loader rebuilds Parcelable values. The cast is unchecked, so a wrong T
            // shows up only where a value is used.
            map.put(in.readString(), (T) in.readValue(ParcelMaps.class.getClassLoader()));
        }
        return map;
    }
}
