/*
 * Creates one UnknownInfoProvider for ServiceRegistry.unknownInfoProvider$delegate, which caches
 * the object after its first getValue.
 */
package app.callback2;

public final class FileItem$26 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$26 INSTANCE;

        static {
            FileItem$26 fileItem$26 = new FileItem$26();
            INSTANCE = fileItem$26;
        }

        public FileItem$26() {
            super(0);
        }

        @Override
        public Object invoke() {
            // throw null yields NullPointerException if emptyMediaHolder hasn't been assigned yet.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.UnknownInfoProvider();
        }
    }
