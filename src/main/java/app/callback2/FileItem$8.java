/*
 * Builds a TempFileHandler for ServiceRegistry.tempFileHandler$delegate, which runs this once and
 * reuses the object afterwards.
 */
package app.callback2;

public final class FileItem$8 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$8 INSTANCE;

        static {
            FileItem$8 fileItem$8 = new FileItem$8();
            INSTANCE = fileItem$8;
        }

        public FileItem$8() {
            super(0);
        }

        @Override
        public Object invoke() {
            // throw null throws NullPointerException whenever emptyMediaHolder is still unset.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.TempFileHandler();
        }
    }
