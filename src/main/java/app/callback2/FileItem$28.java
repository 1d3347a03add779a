/*
 * Constructs an ImageFileHandler for ServiceRegistry.imageFileHandler$delegate;
 * getImageFileHandler returns that single cached object.
 */
package app.callback2;

public final class FileItem$28 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$28 INSTANCE;

        static {
            FileItem$28 fileItem$28 = new FileItem$28();
            INSTANCE = fileItem$28;
        }

        public FileItem$28() {
            super(0);
        }

        @Override
        public Object invoke() {
            // throw null raises NullPointerException when emptyMediaHolder is still null.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.ImageFileHandler();
        }
    }
