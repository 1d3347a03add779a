/*
 * Supplies a new EmptyFileFetcher as the one-time initializer for
 * ServiceRegistry.emptyFileFetcher$delegate, reused through the INSTANCE singleton.
 */
package app.callback2;

public final class FileItem$1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$1 INSTANCE;

        static {
            FileItem$1 fileItem$1 = new FileItem$1();
            INSTANCE = fileItem$1;
        }

        public FileItem$1() {
            super(0);
        }

        @Override
        public Object invoke() {
            // throw null raises NullPointerException if emptyMediaHolder is still unassigned when
            // this runs.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.EmptyFileFetcher();
        }
    }
