/*
 * Supplies SdCardScanner.INSTANCE to ServiceRegistry.sdCardScanner$delegate, reached through
 * getSdCardScanner on its first call.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$2 INSTANCE;

        static {
            FileItem$2 fileItem$2 = new FileItem$2();
            INSTANCE = fileItem$2;
        }

        public FileItem$2() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The static read makes ServiceRegistry initialize before the scanner is returned.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan.SdCardScanner.INSTANCE;
        }
    }
