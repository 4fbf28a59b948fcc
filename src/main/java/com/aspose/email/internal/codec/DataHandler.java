package com.aspose.email.internal.codec;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Who signs data, and how: the signer's certificate (with the chain to include) and private
 * key, and the digest algorithm (a JCA name such as "SHA-256").
 */
public class DataHandler {
    private final X509Certificate certificate;
    private final PrivateKey privateKey;
    private final X509Certificate[] chain;
    private final String digestAlgorithm;

    public DataHandler(X509Certificate certificate, PrivateKey privateKey, X509Certificate[] chain, String digestAlgorithm) {
        this.certificate = certificate;
        this.privateKey = privateKey;
        // The chain is copied in and out, so callers cannot change it after construction.
        this.chain = chain == null ? new X509Certificate[0] : chain.clone();
        // A null digest name means SHA-256.
        this.digestAlgorithm = digestAlgorithm == null ? "SHA-256" : digestAlgorithm;
    }

    /// <summary>Signs with the options' certificate and key, by SHA-256.</summary>
    public DataHandler(com.aspose.email.internal.certificates.SignatureOptions options) {
        // This handler has no chain. When the options lack a private key, the handler's key is
        // null.
        this(options.getCertificate(), options.getPrivateKey(), null, null);
    }

    public X509Certificate getCertificate() {
        return certificate;
    }

    public PrivateKey getPrivateKey() {
        return privateKey;
    }

    public X509Certificate[] getChain() {
        return chain.clone();
    }

    public String getDigestAlgorithm() {
        return digestAlgorithm;
    }
}
