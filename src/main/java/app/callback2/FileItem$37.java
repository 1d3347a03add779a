/*
 * Initializer for ServiceRegistry.qqScanEngine$delegate, returning the existing
 * QQScanEngine.INSTANCE, which the Lazy then keeps.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.scan4.QQScanEngine;

public final class FileItem$37 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$37 INSTANCE;

        static {
            FileItem$37 fileItem$37 = new FileItem$37();
            INSTANCE = fileItem$37;
        }

        public FileItem$37() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This static access makes ServiceRegistry complete initialization first, if it hasn't
            // already.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return QQScanEngine.INSTANCE;
        }
    }
