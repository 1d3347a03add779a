/*
 * Initializer for ServiceRegistry.documentScanEngine$delegate, returning the shared
 * DocumentScanEngine.INSTANCE, which the Lazy then caches.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$13 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$13 INSTANCE;

        static {
            FileItem$13 fileItem$13 = new FileItem$13();
            INSTANCE = fileItem$13;
        }

        public FileItem$13() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Touching themeAttrs makes ServiceRegistry complete class initialization before this
            // returns.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan4.DocumentScanEngine.INSTANCE;
        }
    }
