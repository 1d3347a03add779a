/*
 * Supplies MediaScanner.INSTANCE to ServiceRegistry.mediaScanner$delegate, reached through
 * getMediaScanner on its first call.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$40 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$40 INSTANCE;

        static {
            FileItem$40 fileItem$40 = new FileItem$40();
            INSTANCE = fileItem$40;
        }

        public FileItem$40() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading this field makes the JVM initialize ServiceRegistry before the scanner is
            // returned.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan.MediaScanner.INSTANCE;
        }
    }
