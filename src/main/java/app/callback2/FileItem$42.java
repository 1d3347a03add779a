/*
 * Initializer for ServiceRegistry.defaultScanEngine$delegate, so getDefaultScanEngine resolves to
 * AudioCleaner.INSTANCE through this lambda.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$42 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$42 INSTANCE;

        static {
            FileItem$42 fileItem$42 = new FileItem$42();
            INSTANCE = fileItem$42;
        }

        public FileItem$42() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Touching themeAttrs makes ServiceRegistry finish initialization before the engine is
            // returned.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan.AudioCleaner.INSTANCE;
        }
    }
