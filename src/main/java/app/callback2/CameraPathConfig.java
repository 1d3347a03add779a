/*
 * Builds a list of candidate camera folders, once and on first access, under each storage root
 * that the file loader reports with a non-empty path. It also holds a fixed document-tree URI for
 * the Android/data folder of the primary volume.
 */
package app.callback2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.clean.AppContextHolder;

import app.scan.model2.CleanRoot;
import app.scan.model2.FileInfoLoader;

public final class CameraPathConfig {

    public static final CameraPathConfig.Holder holder = new CameraPathConfig.Holder();
    public static final Uri ANDROID_DATA_URI = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");

    /**
     * The lambda runs only on the first get(); later calls return the same list.
     */
    public static final Lazy<ArrayList<String>> cameraPaths = LazyKt.lazy(() -> {
        Context context = AppContextHolder.instance.getAppContext();

        Iterable roots = FileInfoLoader.activity.getAllRoots(context);
        ArrayList<String> paths = new ArrayList<>();

        for (CleanRoot root : (Iterable<? extends CleanRoot>)roots) {
            // Roots with a null or empty path add nothing.
            if (!TextUtils.isEmpty(root.path)) {
                // The root path is joined with no separator, so a root of "/a/" gives "/a/Camera".
                paths.add(root.path + "Camera");
                paths.add(root.path + "100MEDIA");
                paths.add(root.path + "100ANDRO");
                paths.add(root.path + "DCIM/Camera");
                paths.add(root.path + "DCIM/100MEDIA");
                paths.add(root.path + "DCIM/100ANDRO");
                // This relative entry is added once for each qualifying root, so two roots give
                // two copies.
                paths.add("DCIM/Camera/");
            }
        }

        return paths;
    });

    public static final class Holder {
    }
}
