package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * What a signer's signature is checked with: the certificate that holds the signer's public key,
 * and the digests of the algorithms a signed structure names (a time-stamp token's certificate
 * identifier hashes the certificate with one of them).
 */
public class ObjectReader {
    private final CertificateHolder certificate;

    public ObjectReader(CertificateHolder certificate) {
        this.certificate = certificate;
    }

    /** Whether a certificate comes with this verifier. */
    public boolean isSignable() {
        // False when built with null; getCertificate then returns null.
        return this.certificate != null;
    }

    /** The certificate whose public key checks the signature. */
    public CertificateHolder getCertificate() {
        return this.certificate;
    }

    /**
     * A digest of the given algorithm: the content is written to the stream it opens, and its
     * toBytes gives the digest of what was written.
     */
    public KeyStore createSigner(final AlgorithmId2 algorithm) {
        final MessageDigest digest;
        try {
            // The algorithm's identifier is taken as the digest's JCA name; a name the runtime
            // lacks raises CryptoException2 here, before any content is written.
            digest = MessageDigest.getInstance(algorithm.getAlgorithm().getIdentifier());
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException2(e.getMessage());
        }
        // All content is kept in memory until toBytes hashes it at once.
        final ByteArrayOutputStream content = new ByteArrayOutputStream();
        return new KeyStore() {
            @Override
            public OutputStream openStream() {
                return content;
            }

            @Override
            public byte[] toBytes() {
                // digest resets the MessageDigest but not the buffer, so each call hashes
                // everything written so far.
                return digest.digest(content.toByteArray());
            }

            @Override
            public AlgorithmId2 getAlgorithm() {
                return algorithm;
            }

            @Override
            public byte[] getParameters() {
                try {
                    // Null when the algorithm carries no parameters; an encoding failure becomes
                    // CryptoException2.
                    return algorithm.getParameters() == null ? null : algorithm.getParameters().getResources().getEncoded();
                } catch (IOException e) {
                    throw new CryptoException2(e.getMessage());
                }
            }
        };
    }
}
