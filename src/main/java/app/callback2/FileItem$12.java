/*
 * Returns ScanStopper.INSTANCE when invoked; ServiceRegistry wraps this lambda in a Lazy inside
 * one of its static blocks.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$12 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$12 INSTANCE;

        static {
            FileItem$12 fileItem$12 = new FileItem$12();
            INSTANCE = fileItem$12;
        }

        public FileItem$12() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The static read makes ServiceRegistry initialize before the singleton is returned.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan.ScanStopper.INSTANCE;
        }
    }
