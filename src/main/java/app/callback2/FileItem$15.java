/*
 * Initializer for ServiceRegistry.logScanner$delegate; invoking it yields the existing
 * LogScanner.INSTANCE, cached by the Lazy.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$15 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$15 INSTANCE;

        static {
            FileItem$15 fileItem$15 = new FileItem$15();
            INSTANCE = fileItem$15;
        }

        public FileItem$15() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading the static field makes ServiceRegistry initialize before the engine is
            // handed back.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan.LogScanner.INSTANCE;
        }
    }
