/*
 * Builds one DocumentFileHandler for ServiceRegistry.documentFileHandler$delegate; the Lazy keeps
 * that first object for later calls.
 */
package app.callback2;

public final class FileItem$16 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$16 INSTANCE;

        static {
            FileItem$16 fileItem$16 = new FileItem$16();
            INSTANCE = fileItem$16;
        }

        public FileItem$16() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Raises NullPointerException via throw null whenever emptyMediaHolder has not been
            // assigned yet.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.DocumentFileHandler();
        }
    }
