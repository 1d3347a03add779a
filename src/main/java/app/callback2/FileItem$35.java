/*
 * Supplies LineScanEngine.INSTANCE as the cached value of ServiceRegistry.lineScanEngine$delegate,
 * computed on that Lazy's first getValue.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$35 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$35 INSTANCE;

        static {
            FileItem$35 fileItem$35 = new FileItem$35();
            INSTANCE = fileItem$35;
        }

        public FileItem$35() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Touching themeAttrs makes the JVM finish ServiceRegistry's static setup before the
            // engine is returned.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan4.LineScanEngine.INSTANCE;
        }
    }
