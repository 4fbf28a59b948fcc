/*
 * Adapts an engine obtained from SignatureFactoryLookup to HashSource: callers hand it input as
 * bytes or a stream, then read one result through digest or all results through getHashes. The
 * three getInstance overloads differ only in how the provider is chosen, and all pass through
 * build, which keeps the provider the lookup reports alongside the engine.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.Collection;

public class PdfSignatureHasher implements HashSource {

    private Provider provider;
    private CrlStreamParser digest;

    @Override
    public Collection getHashes() throws WrappedException3 {
        return digest.readAll();
    }

    public static PdfSignatureHasher getInstance(String string, Provider provider)
            throws CryptoException {
        try {
            // An unavailable algorithm is rethrown as CryptoException with the same message.
            return build(SignatureFactoryLookup.create(SignatureInfo.unscramble(""), string, provider));
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e.getMessage());
        }
    }

    public Provider getProvider() {
        return provider;
    }

    public static PdfSignatureHasher getInstance(String string)
            throws CryptoException {
        try {
            // Without a provider argument the lookup chooses one; getProvider then reports the
            // provider it returned.
            return build(SignatureFactoryLookup.create(ResourceStrings.decode(""), string));
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e.getMessage());
        }
    }


    private static PdfSignatureHasher build(SignatureFactoryLookup.Result result) {
        // The engine is cast to CrlStreamParser, so an engine of any other type fails here with
        // ClassCastException.
        CrlStreamParser digest = (CrlStreamParser) result.getEngine();
        return new PdfSignatureHasher(result.getProvider(), digest);
    }

    public void update(InputStream in) {
        // Each update hands the engine a new input source; results are read later through digest
        // or getHashes.
        digest.setInputStream(in);
    }

    public static PdfSignatureHasher getInstance(String string, String provider)
            throws CryptoException, NoSuchProviderException {
        // Resolving the provider name can throw NoSuchProviderException before any algorithm
        // lookup happens.
        return getInstance(string, SignatureFactoryLookup.findProvider(provider));
    }

    private PdfSignatureHasher(Provider provider, CrlStreamParser digest) {
        this.provider = provider;
        this.digest = digest;
    }

    public void update(byte[] input) {
        digest.setInputStream(new ByteArrayInputStream(input));
    }

    @Override
    public Object digest() throws WrappedException3 {
        return digest.readNext();
    }

}
