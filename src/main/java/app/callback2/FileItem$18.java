/*
 * Creates a VideoFetcher for ServiceRegistry.videoFetcher$delegate, so getVideoFetcher's first
 * call constructs it and later calls reuse it.
 */
package app.callback2;

public final class FileItem$18 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$18 INSTANCE;

        static {
            FileItem$18 fileItem$18 = new FileItem$18();
            INSTANCE = fileItem$18;
        }

        public FileItem$18() {
            super(0);
        }

        @Override
        public Object invoke() {
            // throw null produces NullPointerException when emptyMediaHolder is still null.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.VideoFetcher();
        }
    }
