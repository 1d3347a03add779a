/*
 * Provides WhatsAppScanEngine.INSTANCE to ServiceRegistry.whatsAppScanEngine$delegate; the Lazy
 * runs this zero-argument lambda once and caches the engine.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.scan4.WhatsAppScanEngine;

public final class FileItem$36 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$36 INSTANCE;

        static {
            FileItem$36 fileItem$36 = new FileItem$36();
            INSTANCE = fileItem$36;
        }

        public FileItem$36() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading the static field makes ServiceRegistry initialize first when that is still
            // pending.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return WhatsAppScanEngine.INSTANCE;
        }
    }
