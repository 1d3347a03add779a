/*
 * Returns ApkScanner.INSTANCE when invoked; ServiceRegistry wraps this lambda in a Lazy within a
 * static block.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$33 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$33 INSTANCE;

        static {
            FileItem$33 fileItem$33 = new FileItem$33();
            INSTANCE = fileItem$33;
        }

        public FileItem$33() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading the field makes ServiceRegistry initialize before the scanner is returned.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan.ApkScanner.INSTANCE;
        }
    }
