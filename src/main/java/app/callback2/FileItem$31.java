/*
 * Initializer for ServiceRegistry.fastScanEngine$delegate, returning the shared
 * FastScanEngine.INSTANCE instead of building a new engine.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$31 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$31 INSTANCE;

        static {
            FileItem$31 fileItem$31 = new FileItem$31();
            INSTANCE = fileItem$31;
        }

        public FileItem$31() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This static read initializes ServiceRegistry first, if that hasn't happened yet.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan4.FastScanEngine.INSTANCE;
        }
    }
