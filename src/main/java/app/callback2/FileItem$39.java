/*
 * Creates an ApkInfoProvider for ServiceRegistry.apkInfoProvider$delegate, so getApkInfoProvider
 * builds it once and then reuses it.
 */
package app.callback2;

public final class FileItem$39 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$39 INSTANCE;

        static {
            FileItem$39 fileItem$39 = new FileItem$39();
            INSTANCE = fileItem$39;
        }

        public FileItem$39() {
            super(0);
        }

        @Override
        public Object invoke() {
            // throw null raises NullPointerException if emptyMediaHolder is still null.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.ApkInfoProvider();
        }
    }
