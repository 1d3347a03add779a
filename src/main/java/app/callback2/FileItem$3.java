/*
 * Creates a new UnknownCacheStrategy as the one-time value of
 * ServiceRegistry.unknownCacheStrategy$delegate.
 */
package app.callback2;

public final class FileItem$3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$3 INSTANCE;

        static {
            FileItem$3 fileItem$3 = new FileItem$3();
            INSTANCE = fileItem$3;
        }

        public FileItem$3() {
            super(0);
        }

        @Override
        public Object invoke() {
            // throw null raises NullPointerException if emptyMediaHolder is unassigned when this
            // lambda runs.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.UnknownCacheStrategy();
        }
    }
