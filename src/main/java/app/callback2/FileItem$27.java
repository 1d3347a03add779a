/*
 * Initializer for ServiceRegistry.scanCacheHelper$delegate, returning ScanCacheHelper.INSTANCE,
 * which getScanCacheHelper then casts to ScanEngine.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.scan.ScanCacheHelper;

public final class FileItem$27 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$27 INSTANCE;

        static {
            FileItem$27 fileItem$27 = new FileItem$27();
            INSTANCE = fileItem$27;
        }

        public FileItem$27() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading this static field makes the JVM initialize ServiceRegistry before the helper
            // is returned, if it hasn't already.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return ScanCacheHelper.INSTANCE;
        }
    }
