/*
 * Initializer for ServiceRegistry.stopScanner$delegate, returning the shared StopScanner.INSTANCE
 * instead of creating a new object.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.scan.StopScanner;

public final class FileItem$6 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$6 INSTANCE;

        static {
            FileItem$6 fileItem$6 = new FileItem$6();
            INSTANCE = fileItem$6;
        }

        public FileItem$6() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This static read makes the JVM initialize ServiceRegistry before the scanner is
            // handed back, if needed.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return StopScanner.INSTANCE;
        }
    }
