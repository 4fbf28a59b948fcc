/*
 * Reads the signer's public key and subject name from the data that getDigestAlgorithm returns. It
 * builds on SignatureHandler3 over a document given directly, as raw bytes, or taken from another
 * handler. Keys are converted through a KeyConverter that starts on JceAlgorithms. setProvider or
 * setProviderName replace that converter, so call them before getPublicKey for them to take
 * effect.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.Provider;
import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

public class SignatureVerifier extends SignatureHandler3 {
    private KeyConverter converter = new KeyConverter(new JceAlgorithms());


    public SignatureVerifier(SignatureHandler3 handler) {
        this(handler.getDocument());
    }

    public SignatureVerifier(byte[] data) {
        this(PdfDocument.fromBytes(data));
    }

    public SignatureVerifier(PdfDocument document) {
        super(document);
    }

    public PublicKey getPublicKey() throws CryptoException {
        DerSequencePair keyInfo = this.getDigestAlgorithm().getPublicKeyInfo();
        // When no key info is present, this returns null instead of throwing.
        return keyInfo != null ? this.converter.convertPublicKey(keyInfo) : null;
    }

    public X500Principal getSubjectPrincipal() {
        Algorithm subject = this.getDigestAlgorithm().getSubjectName();
        if (subject != null) {
            try {
                return new X500Principal(subject.decode(""));
            } catch (IOException e) {
                // The IOException is rethrown unchecked, with its message appended after a fixed
                // prefix.
                throw new IllegalStateException(new StringBuilder().insert(0, ErrorMessages33.decode("")).append(e.getMessage()).toString());
            }
        } else {
            return null;
        }
    }

    public SignatureVerifier setProviderName(String providerName) {
        this.converter = new KeyConverter(new NamedProviderStrategy(providerName));
        return this;
    }

    public SignatureVerifier setProvider(Provider provider) {
        this.converter = new KeyConverter(new ProviderCipherProvider(provider));
        return this;
    }
}
