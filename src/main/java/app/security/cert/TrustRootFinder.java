/*
 * Contract for finding the trusted certificate that issued a given certificate.
 */
package app.security.cert;

import java.security.cert.X509Certificate;

public interface TrustRootFinder {
    X509Certificate findTrustedRoot(X509Certificate x509Certificate);
}
