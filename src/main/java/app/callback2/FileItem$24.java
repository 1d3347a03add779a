/*
 * Provides ViberScanEngine.INSTANCE to ServiceRegistry.viberScanEngine$delegate; the Lazy calls
 * this zero-argument lambda once and caches the engine.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.scan4.ViberScanEngine;

public final class FileItem$24 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$24 INSTANCE;

        static {
            FileItem$24 fileItem$24 = new FileItem$24();
            INSTANCE = fileItem$24;
        }

        public FileItem$24() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading the static field makes ServiceRegistry initialize first if it is still
            // pending.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return ViberScanEngine.INSTANCE;
        }
    }
