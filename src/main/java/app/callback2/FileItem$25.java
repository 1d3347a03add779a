/*
 * Builds an AudioItemCreator for ServiceRegistry.audioItemCreator$delegate; getAudioItemCreator's
 * first call constructs it and later calls reuse it.
 */
package app.callback2;

public final class FileItem$25 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final FileItem$25 INSTANCE;

        static {
            FileItem$25 fileItem$25 = new FileItem$25();
            INSTANCE = fileItem$25;
        }

        public FileItem$25() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Throws NullPointerException through throw null while emptyMediaHolder is still
            // unset.
            if (ServiceRegistry.emptyMediaHolder == null) {
                throw null;
            }
            return new app.file.info.AudioItemCreator();
        }
    }
