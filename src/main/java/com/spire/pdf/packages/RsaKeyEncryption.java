package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Provider;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Key encryption with a public key.
 *
 * <p>By default, the JCE Cipher implementation will be used to
 * perform the encryption. This can be customized by supplying a different
 * {@link javax.crypto.Cipher} provider via
 * {@link #withProvider(java.security.Provider)}.</p>
 *
 */
public class RsaKeyEncryption extends KeyWrapper2 {
    private JceHelper cipherFactory = new JceHelper(new JceAlgorithms());
    private PublicKey publicKey;
    private Map algorithmOptions;
    private SecureRandom random;

    /**
     * Creates an instance, using the JCE provider.
     *
     * @param publicKey the public key to use for protection.
     */
    public RsaKeyEncryption(PublicKey publicKey) {
        super(DerSequencePair.getInstance(publicKey.getEncoded()).getAlgorithm());
        this.algorithmOptions = new HashMap();
        this.publicKey = publicKey;
    }

    /**
     * Creates an instance, using the JCE provider.
     *
     * @param algorithm the algorithm to use to build the AlgorithmBase identifier
     * @param publicKey the public key to use for protection.
     */
    public RsaKeyEncryption(AlgorithmId2 algorithm, PublicKey publicKey) {
        super(algorithm);
        this.algorithmOptions = new HashMap();
        this.publicKey = publicKey;
    }

    /**
     * Creates an instance, using the JCE provider.
     *
     * @param certificate the X509 Certificate from which the public key will be obtained.
     */
    public RsaKeyEncryption(X509Certificate certificate) {
        this(certificate.getPublicKey());
    }

    /**
     * Sets the provider to use for the CipherBase. This will create a new CipherFactory for the
     * given Provider instance.
     *
     * @param provider the provider to use.
     * @return this.
     */
    public RsaKeyEncryption withProvider(Provider provider) {
        this.cipherFactory = new JceHelper(new ProviderCipherProvider(provider));
        return this;
    }

    /**
     * Sets the provider to use for the CipherBase by name.  This will create a new CipherFactory
     * for the named provider.
     *
     * @param providerName name of the provider.
     * @return this
     */
    public RsaKeyEncryption withProviderName(String providerName) {
        this.cipherFactory = new JceHelper(new NamedProviderStrategy(providerName));
        return this;
    }

    /**
     * Sets the SeureRandom to use.
     *
     * @param random the random
     * @return this
     */
    public RsaKeyEncryption withRandom(SecureRandom random) {
        this.random = random;
        return this;
    }

    /**
     * Adds an additional algorithm wrap option.
     *
     * @param key    the option
     * @param option the option value, rendered as a String
     * @return this
     */
    public RsaKeyEncryption putAlgorithmOption(AlgorithmId key, String option) {
        this.algorithmOptions.put(key, option);
        return this;
    }

    @Override
    public byte[] wrapKey(BaseCipher contentEncryptionKey) throws EncryptionException2 {
        byte[] result = null;

        Cipher cipher = cipherFactory.createCipher(getAlgorithmId().getAlgorithm(), this.algorithmOptions);
        AlgorithmParameters parameters = cipherFactory.createAlgorithmParameters(getAlgorithmId());

        try {
            if (parameters != null) {
                cipher.init(Cipher.WRAP_MODE, this.publicKey, parameters, this.random);
            } else {
                cipher.init(Cipher.WRAP_MODE, this.publicKey, this.random);
            }
            result = cipher.wrap(KeyConverter.toKey(contentEncryptionKey));
        } catch (final GeneralSecurityException | IllegalStateException | UnsupportedOperationException | ProviderException e) {
            // Fall back to encrypting the encoded key below.
        }

        if (result == null) {
            try {
                cipher.init(Cipher.ENCRYPT_MODE, publicKey, this.random);
                result = cipher.doFinal(KeyConverter.toKey(contentEncryptionKey).getEncoded());
            } catch (InvalidKeyException e) {
                throw new EncryptionException2(MimeTypes.unscrambleString(""), e);
            } catch (GeneralSecurityException e) {
                throw new EncryptionException2(ResourceStrings.decode(""), e);
            }
        }

        return result;
    }
}
