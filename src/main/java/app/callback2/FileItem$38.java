/*
 * Supplies the app.scan4 ImageScanner.INSTANCE to ServiceRegistry.imageScanner$delegate, which
 * caches it after the first call.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$38 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$38 INSTANCE;

        static {
            FileItem$38 fileItem$38 = new FileItem$38();
            INSTANCE = fileItem$38;
        }

        public FileItem$38() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading themeAttrs initializes ServiceRegistry first when it isn't initialized yet.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan4.ImageScanner.INSTANCE;
        }
    }
