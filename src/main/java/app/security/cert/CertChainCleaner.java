/*
 * Abstract cleaner whose clean method takes a certificate chain and a string and returns a
 * certificate list. The single static Factory builds a concrete cleaner for a given trust manager
 * by delegating to the cleaner factory held by TaskScheduler.subList.
 */
package app.security.cert;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.security.platform.TaskScheduler;

public abstract class CertChainCleaner {
    public static final Factory factory;

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final CertChainCleaner createCleaner(X509TrustManager trustManager) {
            // A null trust manager fails here, before any delegation happens.
            Intrinsics.checkNotNullParameter(trustManager, "trustManager");
            return TaskScheduler.subList.getCleanerFactory().createCleaner(trustManager);
        }
    }

    static {
        Factory factory2 = new Factory(null);
        factory = factory2;
    }

    public abstract List<Certificate> clean(List<? extends Certificate> list, String str);
}
