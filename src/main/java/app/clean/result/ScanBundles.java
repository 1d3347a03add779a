/*
 * Builds and reads small Android Bundles that carry either a scan's cleanPro code or a from-cache
 * flag, through one shared stateless helper.
 */
package app.clean.result;

import android.os.Bundle;

final public class ScanBundles {
    public static final BundleHelper helper = new BundleHelper();

    public static final Bundle createBundle(int cleanPro) {
        return helper.createBundle(cleanPro);
    }


    public static final class BundleHelper {
        public final Bundle createBundle(int cleanPro) {
            Bundle bundle = new Bundle();
            bundle.putInt("cleanPro", cleanPro);
            return bundle;
        }


        /**
         * A null bundle and a bundle lacking the key both give false, so a bundle from
         * createBundle reads as not cached.
         */
        public final boolean isDataFromCache(Bundle bundle) {
            return bundle != null && bundle.getBoolean("isDataFromCache");
        }


        public final Bundle createCacheBundle(boolean isDataFromCache) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDataFromCache", isDataFromCache);
            return bundle;
        }
    }
}
