/*
 * Builds one FileItemCreator for ServiceRegistry.fileItemCreator$delegate, which the Lazy keeps
 * after the first call.
 */
package app.callback2;

public final class FileItem$30 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$30 INSTANCE;

        static {
            FileItem$30 fileItem$30 = new FileItem$30();
            INSTANCE = fileItem$30;
        }

        public FileItem$30() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Throws NullPointerException via throw null whenever emptyMediaHolder is still null.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.FileItemCreator();
        }
    }
