package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The responder of a certificate status response, as it names itself: by name ([1]) or by the
 * hash of its key ([2]).
 */
public class PackageProperties {
    private final PropertyHolder2 responderId;

    public PackageProperties(PropertyHolder2 responderId) {
        this.responderId = responderId;
    }

    /** The responder named by its name ([1]). */
    public PackageProperties(Algorithm name) {
        this(new PdfPrimitive(true, 1, name));
    }

    /** The responder named by the hash of its public key ([2]), as the given digest computes it. */
    public PackageProperties(DerSequencePair publicKeyInfo, KeyStore digest) throws VerificationException {
        this(hashKey(publicKeyInfo, digest));
    }

    private static PropertyHolder2 hashKey(DerSequencePair publicKeyInfo, KeyStore digest) {
        try {
            // The digest takes only the key bits, meaning the octets of the BIT STRING, not the
            // whole public key info.
            OutputStream out = digest.openStream();
            out.write(publicKeyInfo.getBitString().getOctets());
            out.close();
            // Tag [2] marks a responder named by key hash, as opposed to [1] for a name.
            return new PdfPrimitive(true, 2, new OctetStringValue(digest.toBytes()));
        } catch (IOException e) {
            // An I/O failure of the digest stream becomes a VerificationException that keeps the
            // original exception as its cause.
            throw new VerificationException(e.getMessage(), e);
        }
    }

    public PropertyHolder2 getResponderId() {
        return this.responderId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PackageProperties)) {
            return false;
        }
        // Equality and hashCode both use getResources() of the responder id, so equal objects have
        // equal hash codes.
        return this.responderId.getResources().equals(((PackageProperties) o).responderId.getResources());
    }

    @Override
    public int hashCode() {
        return this.responderId.getResources().hashCode();
    }
}
