/*
 * Constructs a TempCacheStrategy for ServiceRegistry.tempCacheStrategy$delegate, which runs this
 * once and caches the object.
 */
package app.callback2;

public final class FileItem$20 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$20 INSTANCE;

        static {
            FileItem$20 fileItem$20 = new FileItem$20();
            INSTANCE = fileItem$20;
        }

        public FileItem$20() {
            super(0);
        }

        @Override
        public Object invoke() {
            // throw null throws NullPointerException if this runs while emptyMediaHolder is still
            // unset.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.TempCacheStrategy();
        }
    }
