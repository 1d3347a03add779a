/*
 * Constructs an ImageFetcher for ServiceRegistry.imageFetcher$delegate; getImageFetcher's first
 * call creates it and later calls reuse it.
 */
package app.callback2;

public final class FileItem$32 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$32 INSTANCE;

        static {
            FileItem$32 fileItem$32 = new FileItem$32();
            INSTANCE = fileItem$32;
        }

        public FileItem$32() {
            super(0);
        }

        @Override
        public Object invoke() {
            // throw null produces NullPointerException if emptyMediaHolder is still unassigned.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.ImageFetcher();
        }
    }
