/*
 * Creates a fresh secret key and an encrypting Cipher for one algorithm, using the builder's
 * JceHelper. It then exposes the key, the algorithm parameters and a stream wrapper. All of the
 * setup happens in the constructor in a fixed order: generate the key, build the parameters,
 * initialise the cipher, then record the effective parameters. The getters only hand back that
 * state.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class CipherBuilder$1 implements StreamEncryptor {
    private AlgorithmId2 params;
    private Cipher cipher;
    private SecretKey key;
    public final CipherBuilder builder;


    /**
     * A negative keySize lets the KeyGenerator choose its default size. A null random is replaced
     * by a new SecureRandom, and that same source is used for key generation, parameter creation
     * and cipher initialisation.
     */
    public CipherBuilder$1(CipherBuilder cipherBuilder, AlgorithmId algorithm, int keySize, SecureRandom random) throws EncryptionException {


        super();
        builder = cipherBuilder;
        KeyGenerator generator = CipherBuilder.getFactory(cipherBuilder).createKeyGenerator(algorithm);
        if (random == null) {
            random = new SecureRandom();
        }

        if (keySize < 0) {
            generator.init(random);
        } else {
            generator.init(keySize, random);
        }

        cipher = CipherBuilder.getFactory(cipherBuilder).createCipher(algorithm);
        key = generator.generateKey();
        AlgorithmParameters cnParams = CipherBuilder.getFactory(cipherBuilder).createAlgorithmParameters(algorithm, key, random);
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key, cnParams, random);
        } catch (GeneralSecurityException e) {
            // Any GeneralSecurityException from cipher.init is rethrown as an EncryptionException
            // that carries the original message and cause.
            throw new EncryptionException(MessageText.get("") + e.getMessage(), e);
        }

        // This must run after cipher.init. When the factory supplied no parameters, the cipher
        // creates its own during init, and only then can getParameters return them for the
        // recorded algorithm.
        if (cnParams == null)
            cnParams = cipher.getParameters();
        params = CipherBuilder.getFactory(cipherBuilder).createAlgorithm(algorithm, cnParams);
    }

    @Override
    public AlgorithmId2 getKeyInfo() {
        return this.params;
    }

    /**
     * Each call returns a new holder pairing the recorded algorithm parameters with the generated
     * key.
     */
    @Override
    public BaseCipher getParameters() {
        return new KeyDataHolder(this.params, this.key);
    }

    /**
     * Every stream wrapped here shares the single cipher instance, so at most one wrapped stream
     * should be in use at a time.
     */
    @Override
    public OutputStream wrap(OutputStream stream) {
        return new CipherOutputStream(stream, cipher);
    }
}
