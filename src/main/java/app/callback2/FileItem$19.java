/*
 * Initializer behind ServiceRegistry.cacheScanner$delegate; getCacheScanner obtains
 * CacheScanner.INSTANCE through it on first use.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$19 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$19 INSTANCE;

        static {
            FileItem$19 fileItem$19 = new FileItem$19();
            INSTANCE = fileItem$19;
        }

        public FileItem$19() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This static read forces ServiceRegistry initialization first, if it hasn't happened
            // yet.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan.CacheScanner.INSTANCE;
        }
    }
