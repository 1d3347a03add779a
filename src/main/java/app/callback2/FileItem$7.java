package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$7 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$7 INSTANCE;

        static {
            FileItem$7 fileItem$7 = new FileItem$7();
            INSTANCE = fileItem$7;
        }

        public FileItem$7() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The read of FileItem.themeAttrs initializes FileItem when needed, then the shared
            // Telegram engine (the registry's scanProvider) is returned without copying.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan4.ActionSheetFragment.INSTANCE;
        }
    }
