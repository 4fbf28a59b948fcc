/*
 * Adapts Bouncy Castle's JCA verifier provider to this package's key and verifier types. A public
 * key or a certificate is re-encoded and parsed by Bouncy Castle, then given to the shared
 * builder, which yields a verifier provider. wrap turns that provider into a PublicKeyValue. The
 * setters change the shared builder, so they should come before the convert calls they are meant
 * to affect.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Provider;
import java.security.cert.CertificateException;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.operator.ContentVerifierProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;

/**
 * Makes signature verifiers from the platform's (JCA) signature algorithms, through Bouncy
 * Castle's JCA verifier provider, for a public key or for a certificate's key; a provider
 * object or name chooses the JCA provider used.
 */
public class CertificateConverter4 {

    /**
     * One builder serves every convert call; until a setter runs, it uses the platform's default
     * provider lookup.
     */
    private JcaContentVerifierProviderBuilder builder = new JcaContentVerifierProviderBuilder();

    public CertificateConverter4 setProvider(Provider provider) {
        // The builder's setter returns the builder itself; a later setProviderName call replaces
        // this choice.
        this.builder = this.builder.setProvider(provider);
        return this;
    }

    public CertificateConverter4 setProviderName(String providerName) {
        this.builder = this.builder.setProvider(providerName);
        return this;
    }

    /** Gets the verifiers for signatures under the given subject public key. */
    public PublicKeyValue convertElement(DerSequencePair element) throws CryptoException2 {
        try {
            // Encoding failures and keys the builder refuses both become CryptoException2, with
            // different messages.
            return wrap(this.builder.build(SubjectPublicKeyInfo.getInstance(element.getEncoded())));
        } catch (IOException e) {
            throw new CryptoException2("unable to encode the public key: " + e.getMessage(), e);
        } catch (OperatorCreationException e) {
            throw new CryptoException2("unable to read the public key: " + e.getMessage(), e);
        }
    }

    /** Gets the verifiers for signatures under the key of the given certificate. */
    public PublicKeyValue convertNode(CertificateHolder node) throws CertificateException {
        try {
            // The builder takes the key from the certificate; here failures become
            // CertificateException rather than CryptoException2.
            return wrap(this.builder.build(new X509CertificateHolder(node.getEncoded())));
        } catch (IOException e) {
            throw new CertificateException("unable to read the certificate: " + e.getMessage(), e);
        } catch (OperatorCreationException e) {
            throw new CertificateException("unable to read the certificate's key: " + e.getMessage(), e);
        }
    }

    /**
     * Each createVerifier call asks the provider for a new Bouncy Castle verifier, so verifiers
     * are never shared between calls.
     */
    private static PublicKeyValue wrap(final ContentVerifierProvider provider) {
        return new PublicKeyValue() {
            @Override
            public ContentVerifier createVerifier(AlgorithmId2 algorithm) throws CryptoException2 {
                final org.bouncycastle.operator.ContentVerifier verifier;
                try {
                    verifier = provider.get(AlgorithmIdentifier.getInstance(algorithm.getEncoded()));
                } catch (IOException e) {
                    throw new CryptoException2("unable to encode the algorithm: " + e.getMessage(), e);
                } catch (OperatorCreationException e) {
                    throw new CryptoException2("unable to make a verifier: " + e.getMessage(), e);
                }
                // The signed data is written to getOutputStream first; verify then checks the
                // given signature bytes against it.
                return new ContentVerifier() {
                    @Override
                    public OutputStream getOutputStream() {
                        return verifier.getOutputStream();
                    }

                    @Override
                    public boolean verify(byte[] expected) {
                        return verifier.verify(expected);
                    }
                };
            }
        };
    }
}
