/*
 * Supplies CodeMatcher.INSTANCE to ServiceRegistry.codeMatcher$delegate, whose Lazy runs this once
 * and keeps the same object.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.storage2.CodeMatcher;

public final class FileItem$29 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$29 INSTANCE;

        static {
            FileItem$29 fileItem$29 = new FileItem$29();
            INSTANCE = fileItem$29;
        }

        public FileItem$29() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading themeAttrs makes ServiceRegistry complete its initialization first if it is
            // still pending.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return CodeMatcher.INSTANCE;
        }
    }
