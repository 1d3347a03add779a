/*
 * Indexes a fixed set of CA certificates by subject name. Given a certificate, its issuer name
 * selects the candidate CAs, and the first one whose public key verifies the certificate's
 * signature is returned. The index is built once in the constructor, and equals and hashCode
 * compare it by its map contents.
 */
package app.security.cert;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class TrustRootIndex implements TrustRootFinder {
    /**
     * Keyed by each CA's subject, which lookup matches against a certificate's issuer; each set
     * keeps constructor order, so candidates are tried in the order they were passed.
     */
    public final Map<X500Principal, Set<X509Certificate>> rootsByIssuer;

    public TrustRootIndex(X509Certificate... caCerts) {
        Object obj;
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        Map map = new LinkedHashMap();
        int i = 0;
        int length = caCerts.length;
        while (i < length) {
            X509Certificate caCert = caCerts[i];
            i++;
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // CAs sharing a subject land in one set: subject S with certificates A and B gives S
            // -> {A, B}, and passing A twice still leaves one entry for it.
            Object existing = map.get(subjectX500Principal);
            if (existing == null) {
                obj = new LinkedHashSet();
                map.put(subjectX500Principal, obj);
            } else {
                obj = existing;
            }
            ((Set) obj).add(caCert);
        }
        this.rootsByIssuer = map;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || ((other instanceof TrustRootIndex) && Intrinsics.areEqual(((TrustRootIndex) other).rootsByIssuer, this.rootsByIssuer));
    }

    @Override
    public int hashCode() {
        return this.rootsByIssuer.hashCode();
    }

    @Override
    public X509Certificate findTrustedRoot(X509Certificate cert) {
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> rootsForIssuer = this.rootsByIssuer.get(issuer);
        // No CA has a subject equal to this issuer, so there is no candidate to try.
        if (rootsForIssuer == null) {
            return null;
        }
        X509Certificate match = null;
        for (X509Certificate candidate : rootsForIssuer) {
            boolean verified = false;
            try {
                // Any exception from the signature check just moves on to the next candidate; if
                // none verifies, match stays null.
                cert.verify(candidate.getPublicKey());
                verified = true;
            } catch (Exception e) {
                // not signed by this candidate
            }
            if (verified) {
                match = candidate;
                break;
            }
        }
        return match;
    }
}
