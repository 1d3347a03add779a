/*
 * Supplies WechatScanEngine.INSTANCE to ServiceRegistry.wechatScanEngine$delegate, whose Lazy runs
 * this once and caches the engine.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.scan4.WechatScanEngine;

public final class FileItem$9 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$9 INSTANCE;

        static {
            FileItem$9 fileItem$9 = new FileItem$9();
            INSTANCE = fileItem$9;
        }

        public FileItem$9() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading themeAttrs makes ServiceRegistry finish initializing first if it hasn't
            // already.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return WechatScanEngine.INSTANCE;
        }
    }
