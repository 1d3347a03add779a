/*
 * Feeds ServiceRegistry.residualScanner$delegate, so getResidualScanner's first call runs this and
 * receives ResidualScanner.INSTANCE.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$14 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$14 INSTANCE;

        static {
            FileItem$14 fileItem$14 = new FileItem$14();
            INSTANCE = fileItem$14;
        }

        public FileItem$14() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This read initializes ServiceRegistry first when that hasn't happened yet.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan.ResidualScanner.INSTANCE;
        }
    }
