/*
 * Provides YoutubeScanEngine.INSTANCE to ServiceRegistry.youtubeScanEngine$delegate, whose Lazy
 * calls this zero-argument lambda once and keeps the result.
 */
package app.callback2;

import app.scan.ActionSheetFragment;
import app.scan4.YoutubeScanEngine;

public final class FileItem$41 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$41 INSTANCE;

        static {
            FileItem$41 fileItem$41 = new FileItem$41();
            INSTANCE = fileItem$41;
        }

        public FileItem$41() {
            super(0);
        }

        @Override
        public Object invoke() {
            // This static read initializes ServiceRegistry first when that is still pending.
            ActionSheetFragment actionSheetFragment = ServiceRegistry.themeAttrs;
            return YoutubeScanEngine.INSTANCE;
        }
    }
