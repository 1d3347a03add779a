package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$11 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$11 INSTANCE;

        static {
            FileItem$11 fileItem$11 = new FileItem$11();
            INSTANCE = fileItem$11;
        }

        public FileItem$11() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading themeAttrs forces FileItem's static initialization if pending, before
            // no-op engine ApkCleaner (the registry's plainScanEngine) is returned and cached.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan.ApkCleaner.INSTANCE;
        }
    }
