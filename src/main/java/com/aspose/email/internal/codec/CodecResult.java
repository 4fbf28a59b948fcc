/*
 * Collects one Signer per decoded signature, in the order add is called, and exposes them by
 * index, by count and through a read-only iterator. Each Signer keeps its certificate, its
 * optional signing time and its verification flag unchanged after construction.
 */
package com.aspose.email.internal.codec;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The signers found when signed data is decoded: each with its certificate, signing time (or
 * null) and whether its signature verified.
 */
public class CodecResult implements Iterable<CodecResult.Signer> {
    private final List<Signer> signers = new ArrayList<Signer>();

    public void add(X509Certificate certificate, Date signingTime, boolean verified) {
        signers.add(new Signer(certificate, signingTime, verified));
    }

    public int size() {
        return signers.size();
    }

    public Signer get(int index) {
        // The index must be in 0..size()-1; otherwise the list's IndexOutOfBoundsException
        // propagates.
        return signers.get(index);
    }

    @Override
    public Iterator<Signer> iterator() {
        // The iterator is read-only, so its remove throws instead of dropping a signer, while get
        // and size still read the live list.
        return Collections.unmodifiableList(signers).iterator();
    }

    /**
     * One signer of the data.
     */
    public static final class Signer {
        private final X509Certificate certificate;
        private final Date signingTime;
        private final boolean verified;

        Signer(X509Certificate certificate, Date signingTime, boolean verified) {
            this.certificate = certificate;
            this.signingTime = signingTime;
            this.verified = verified;
        }

        public X509Certificate getCertificate() {
            return certificate;
        }

        public Date getSigningTime() {
            // Returns a new Date on each call so a caller's changes never reach the stored time;
            // null stays null.
            return signingTime == null ? null : new Date(signingTime.getTime());
        }

        public boolean isVerified() {
            return verified;
        }

        /// <summary>The signer's certificate as signature options (no private key).</summary>
        public com.aspose.email.internal.certificates.SignatureOptions getSignatureOptions() {
            // Wraps only the certificate, so the options carry no private key and list this signer
            // as an encryption recipient. A null certificate gives null.
            return certificate == null ? null : new com.aspose.email.internal.certificates.SignatureOptions(certificate);
        }
    }
}
