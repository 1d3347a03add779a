/*
 * Initializer for ServiceRegistry.systemScanManager$delegate, returning
 * SystemScanManager.INSTANCE, which getSystemScanManager casts to ScanEngine.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.scan.SystemScanManager;

public final class FileItem$4 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$4 INSTANCE;

        static {
            FileItem$4 fileItem$4 = new FileItem$4();
            INSTANCE = fileItem$4;
        }

        public FileItem$4() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The static read makes ServiceRegistry initialize first if it hasn't already.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return SystemScanManager.INSTANCE;
        }
    }
