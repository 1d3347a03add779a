/*
 * Initializer for ServiceRegistry.faceBookScanEngine$delegate; invoking it returns the existing
 * FaceBookScanEngine.INSTANCE, which the Lazy keeps.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$23 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$23 INSTANCE;

        static {
            FileItem$23 fileItem$23 = new FileItem$23();
            INSTANCE = fileItem$23;
        }

        public FileItem$23() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Touching themeAttrs makes the JVM finish ServiceRegistry's static setup before this
            // returns.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan4.FaceBookScanEngine.INSTANCE;
        }
    }
