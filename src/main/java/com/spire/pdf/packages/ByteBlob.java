/*
 * Parses a DER-encoded certificate revocation list once, in the constructor, then serves copies of
 * the input bytes, its extensions and a digest of its signed part. Extensions and digest are built
 * on first request and cached, so later calls return the same collection or a copy of the same
 * digest. Checked errors from the Java certificate factory and Bouncy Castle digests become
 * CryptoException.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.util.Set;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.bc.BcDigestCalculatorProvider;

import com.spire.ms.core.System.Security.Cryptography.X509Certificates.X509ExtensionCollection;

/**
 * A certificate revocation list as a store keeps it: its DER form, its extensions, and its hash,
 * the digest of the signed part (tbsCertList) with the hash of the list's signature algorithm.
 */
public class ByteBlob {
    private final byte[] rawBytes;
    private final X509CRL crl;
    private X509ExtensionCollection extensions;
    private byte[] hash;

    public ByteBlob(byte[] data) {
        if (data == null) {
            throw new NullArgumentException("data");
        }
        try {
            // Parses before storing anything, so bad input fails here; CRLException is a
            // GeneralSecurityException and is wrapped with its message.
            this.crl = (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(new ByteArrayInputStream(data));
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e.getMessage(), e);
        }
        // A private copy, so later changes to the caller's array do not reach this object.
        this.rawBytes = data.clone();
    }

    /** The list's DER form. */
    public byte[] getRawBytes() {
        return rawBytes.clone();
    }

    public X509ExtensionCollection getExtensions() {
        if (extensions == null) {
            X509ExtensionCollection list = new X509ExtensionCollection();
            // Critical extensions come first, then non-critical ones, each in the set's iteration
            // order.
            addExtensions(list, crl.getCriticalExtensionOIDs(), true);
            addExtensions(list, crl.getNonCriticalExtensionOIDs(), false);
            extensions = list;
        }
        return extensions;
    }

    private void addExtensions(X509ExtensionCollection list, Set<String> oids, boolean critical) {
        // X509CRL returns null rather than an empty set when the list has no extensions.
        if (oids == null) {
            return;
        }
        for (String oid : oids) {
            // getExtensionValue gives the DER OCTET STRING that wraps the extension value.
            list.add(new Extension(oid, critical, crl.getExtensionValue(oid)));
        }
    }

    /** The hash of the signed part of the list. */
    public byte[] getData() {
        if (hash == null) {
            try {
                // Maps the signature algorithm to its digest, for example SHA256withRSA to
                // SHA-256; null means no mapping is known.
                AlgorithmIdentifier digest = new DefaultDigestAlgorithmIdentifierFinder()
                        .find(new AlgorithmIdentifier(new ASN1ObjectIdentifier(crl.getSigAlgOID())));
                if (digest == null) {
                    throw new CryptoException("Unknown signature algorithm " + crl.getSigAlgOID());
                }
                DigestCalculator calculator = new BcDigestCalculatorProvider().get(digest);
                try (OutputStream out = calculator.getOutputStream()) {
                    out.write(crl.getTBSCertList());
                }
                hash = calculator.getDigest();
            } catch (GeneralSecurityException | OperatorCreationException | IOException e) {
                throw new CryptoException(e.getMessage(), e);
            }
        }
        // A copy, so callers cannot alter the cached digest.
        return hash.clone();
    }
}
