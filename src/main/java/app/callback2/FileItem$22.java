/*
 * Supplies ScanCoordinator.INSTANCE as the one-time value of
 * ServiceRegistry.scanCoordinator$delegate, exposed as the INSTANCE lambda.
 */
package app.callback2;

import app.scan.ActionSheetFragment;

public final class FileItem$22 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$22 INSTANCE;

        static {
            FileItem$22 fileItem$22 = new FileItem$22();
            INSTANCE = fileItem$22;
        }

        public FileItem$22() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This static access initializes ServiceRegistry first if it isn't initialized yet.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return app.scan4.ScanCoordinator.INSTANCE;
        }
    }
