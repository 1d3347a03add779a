/*
 * Initializer for ServiceRegistry.downloadScanner$delegate, returning the app.scan4
 * DownloadScanner.INSTANCE, which getDownloadScanner then hands out.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$21 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$21 INSTANCE;

        static {
            FileItem$21 fileItem$21 = new FileItem$21();
            INSTANCE = fileItem$21;
        }

        public FileItem$21() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading this field makes ServiceRegistry finish initialization before the singleton
            // is returned.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan4.DownloadScanner.INSTANCE;
        }
    }
