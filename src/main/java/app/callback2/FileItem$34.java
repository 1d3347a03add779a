/*
 * Initializer for ServiceRegistry.memoryScanner$delegate; getMemoryScanner receives
 * MemoryScanner.INSTANCE through it on first use.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$34 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$34 INSTANCE;

        static {
            FileItem$34 fileItem$34 = new FileItem$34();
            INSTANCE = fileItem$34;
        }

        public FileItem$34() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This static read makes ServiceRegistry initialize first if it hasn't yet.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan.MemoryScanner.INSTANCE;
        }
    }
