/*
 * Hands the existing GarbageScanner.INSTANCE to ServiceRegistry.garbageScanner$delegate, whose
 * Lazy runs this zero-argument lambda once and caches the result.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.scan.GarbageScanner;

public final class FileItem$10 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$10 INSTANCE;

        static {
            FileItem$10 fileItem$10 = new FileItem$10();
            INSTANCE = fileItem$10;
        }

        public FileItem$10() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reading this static field makes the JVM initialize ServiceRegistry first if it isn't
            // yet.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return GarbageScanner.INSTANCE;
        }
    }
