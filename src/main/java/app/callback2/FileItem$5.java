/*
 * Supplies TiktokScanEngine.INSTANCE to ServiceRegistry.tiktokScanEngine$delegate, which the Lazy
 * caches on its first getValue.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.scan4.TiktokScanEngine;

public final class FileItem$5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$5 INSTANCE;

        static {
            FileItem$5 fileItem$5 = new FileItem$5();
            INSTANCE = fileItem$5;
        }

        public FileItem$5() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading the static field makes ServiceRegistry initialize first if it is still
            // pending.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return TiktokScanEngine.INSTANCE;
        }
    }
