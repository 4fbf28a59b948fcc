/*
 * Recovers a secret key from an encrypted key using a private key and a JCE Cipher from a
 * replaceable factory. transform first tries unwrap mode; security, state, unsupported-operation
 * and provider errors there are dropped, and it falls back to decrypt mode, building a
 * SecretKeySpec from the raw bytes. The setters return this for chaining and must run before
 * transform to affect it: the provider setters replace the cipher factory, and setAttribute adds
 * options that are passed when the cipher is created.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.ProviderException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public class PrivateKeySignature extends AbstractAlgorithmHolder
{

	private PrivateKey privateKey;
	/**
	 * The default factory uses JceAlgorithms; setProvider or setProviderName replaces it, and the
	 * last call wins.
	 */
	private JceHelper cipherFactory = new JceHelper(new JceAlgorithms());
	/**
	 * Options handed to createCipher; a repeated key replaces its earlier value.
	 */
	private Map attributes = new HashMap();

	public PrivateKeySignature setProviderName(String providerName)
	{
			this.cipherFactory = new JceHelper(new NamedProviderStrategy(providerName));
			return this;
	}

	public PrivateKeySignature(AlgorithmId2 algorithm, PrivateKey privateKey)
		{
		super(algorithm);
		this.privateKey = privateKey;
	}

	public PrivateKeySignature setAttribute(AlgorithmId key, String value)
	{
			this.attributes.put(key, value);
			return this;
	}
    @Override
    public BaseCipher transform(AlgorithmId2 algorithm, byte[] encryptedKey)
        throws EncryptionException2
    {
        try {
            // The cipher algorithm comes from the key-encryption algorithm held by the base class.
            // The algorithm argument only names the key being unwrapped.
            Cipher cipher = cipherFactory.createCipher(getKey().getAlgorithm(), attributes);
            AlgorithmParameters params = cipherFactory.createAlgorithmParameters(getKey());

            Key key = null;
            try {
                // Algorithm parameters are passed only when the factory derives some for that
                // algorithm.
                if (params != null) {
                    cipher.init(Cipher.UNWRAP_MODE, privateKey, params);
                } else {
                    cipher.init(Cipher.UNWRAP_MODE, privateKey);
                }
                key = cipher.unwrap(encryptedKey, cipherFactory
                    .getAlgorithmName(algorithm.getAlgorithm()), Cipher.SECRET_KEY);
            } catch (GeneralSecurityException ignore) {
            } catch (IllegalStateException ignore) {
            } catch (UnsupportedOperationException ignore) {
            } catch (ProviderException ignore) {
            }
            // fall back to plain decryption when the provider cannot unwrap
            if (key == null) {
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                // In decrypt mode the plaintext bytes become the key directly, tagged with the
                // content algorithm's identifier. Failures here are not swallowed; they are mapped
                // by the catch blocks below.
                key = new SecretKeySpec(cipher.doFinal(encryptedKey), algorithm.getAlgorithm()
                    .getIdentifier());
            }
            return new KeyDataHolder(algorithm, key);
        } catch (InvalidKeyException ex) {
            // Each JCE failure becomes an EncryptionException2 that keeps the cause and whose
            // message ends with the cause's message.
            throw new EncryptionException2(ResourceStrings.decode("") + ex.getMessage(), ex);
        } catch (IllegalBlockSizeException ex) {
            throw new EncryptionException2(PasswordKeySpec.decodeString("") + ex.getMessage(), ex);
        } catch (BadPaddingException ex) {
            throw new EncryptionException2(ResourceStrings.decode("") + ex.getMessage(), ex);
        }
    }

	public PrivateKeySignature setProvider(Provider provider)
	{
			this.cipherFactory = new JceHelper(new ProviderCipherProvider(provider));
			return this;
	}
}
