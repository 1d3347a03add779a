/*
 * Initializer for ServiceRegistry.kaKaoTalkScanEngine$delegate, returning the shared
 * KaKaoTalkScanEngine.INSTANCE rather than a new engine.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$17 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$17 INSTANCE;

        static {
            FileItem$17 fileItem$17 = new FileItem$17();
            INSTANCE = fileItem$17;
        }

        public FileItem$17() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading themeAttrs makes the JVM initialize ServiceRegistry first if it is still
            // pending.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan4.KaKaoTalkScanEngine.INSTANCE;
        }
    }
