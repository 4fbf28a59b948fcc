package com.spire.pdf.packages;

import java.io.IOException;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

/**
 * Creates the JCA engines that enveloped data needs, by algorithm identifier, from one provider
 * factory: identifiers with a known JCA name are asked for under that name, others under their
 * dotted form.
 */
public class JceHelper {

    /**
     * Maps a dotted identifier to its JCA base name, used for key factories, key generators and
     * parameters. Several identifiers may share one name.
     */
    private static final Map<String, String> BASE_NAMES = new HashMap<String, String>();

    private static final Map<String, String> CIPHER_NAMES = new HashMap<String, String>();

    static {
        BASE_NAMES.put("1.2.840.113549.3.7", "DESede");
        BASE_NAMES.put("1.2.840.113549.3.2", "RC2");
        BASE_NAMES.put("1.3.14.3.2.7", "DES");
        BASE_NAMES.put("2.16.840.1.101.3.4.1.2", "AES");
        BASE_NAMES.put("2.16.840.1.101.3.4.1.22", "AES");
        BASE_NAMES.put("2.16.840.1.101.3.4.1.42", "AES");
        BASE_NAMES.put("2.16.840.1.101.3.4.1.5", "AESWrap");
        BASE_NAMES.put("2.16.840.1.101.3.4.1.25", "AESWrap");
        BASE_NAMES.put("2.16.840.1.101.3.4.1.45", "AESWrap");
        BASE_NAMES.put("1.2.840.113549.1.9.16.3.6", "DESedeWrap");
        BASE_NAMES.put("1.2.840.113549.1.1.1", "RSA");
        BASE_NAMES.put("1.2.840.10040.4.1", "DSA");
        BASE_NAMES.put("1.2.840.10045.2.1", "EC");

        // Holds full transformations for the content ciphers and RSA only. The wrap algorithms
        // have none here, so createCipher asks for them under their dotted form.
        CIPHER_NAMES.put("1.2.840.113549.3.7", "DESede/CBC/PKCS5Padding");
        CIPHER_NAMES.put("1.2.840.113549.3.2", "RC2/CBC/PKCS5Padding");
        CIPHER_NAMES.put("1.3.14.3.2.7", "DES/CBC/PKCS5Padding");
        CIPHER_NAMES.put("2.16.840.1.101.3.4.1.2", "AES/CBC/PKCS5Padding");
        CIPHER_NAMES.put("2.16.840.1.101.3.4.1.22", "AES/CBC/PKCS5Padding");
        CIPHER_NAMES.put("2.16.840.1.101.3.4.1.42", "AES/CBC/PKCS5Padding");
        CIPHER_NAMES.put("1.2.840.113549.1.1.1", "RSA/ECB/PKCS1Padding");
    }

    private final CryptoProviderFactory factory;

    public JceHelper(CryptoProviderFactory factory) {
        this.factory = factory;
    }

    /** Gets the JCA name of the algorithm's base cipher, or its dotted form where none is known. */
    public String getAlgorithmName(AlgorithmId algorithm) {
        String name = BASE_NAMES.get(algorithm.getIdentifier());
        return name != null ? name : algorithm.getIdentifier();
    }

    public Cipher createCipher(AlgorithmId algorithm) throws CryptoException {
        try {
            String name = CIPHER_NAMES.get(algorithm.getIdentifier());
            if (name != null) {
                // Only a missing algorithm under the JCA name falls back to the identifier. Any
                // other failure, such as a missing padding or provider, ends as a CryptoException.
                try {
                    return factory.createCipher(name);
                } catch (NoSuchAlgorithmException e) {
                    // fall back to the identifier
                }
            }
            return factory.createCipher(algorithm.getIdentifier());
        } catch (GeneralSecurityException e) {
            throw new CryptoException("cannot create cipher: " + e.getMessage(), e);
        }
    }

    /**
     * Creates the cipher that wraps or unwraps a key under the algorithm: the JCA name given for
     * it in the extra names when there is one, else the cipher the algorithm is known by.
     */
    public Cipher createCipher(AlgorithmId algorithm, Map extraNames) throws CryptoException {
        // The extra names are looked up by the identifier object, not by its dotted string. An
        // empty map skips the lookup and uses the known cipher.
        String name = extraNames.isEmpty() ? null : (String) extraNames.get(algorithm);
        if (name == null) {
            return createCipher(algorithm);
        }
        try {
            return factory.createCipher(name);
        } catch (GeneralSecurityException e) {
            throw new CryptoException("cannot create cipher: " + e.getMessage(), e);
        }
    }

    public KeyFactory createKeyFactory(AlgorithmId algorithm) throws CryptoException {
        try {
            String name = BASE_NAMES.get(algorithm.getIdentifier());
            if (name != null) {
                try {
                    return factory.createKeyFactory(name);
                } catch (NoSuchAlgorithmException e) {
                    // fall back to the identifier
                }
            }
            return factory.createKeyFactory(algorithm.getIdentifier());
        } catch (GeneralSecurityException e) {
            throw new CryptoException("cannot create key factory: " + e.getMessage(), e);
        }
    }

    public KeyAgreement createKeyAgreement(AlgorithmId algorithm) throws CryptoException {
        try {
            // Key agreements have no JCA name here and are always asked for under the dotted form.
            return factory.createKeyAgreement(algorithm.getIdentifier());
        } catch (GeneralSecurityException e) {
            throw new CryptoException("cannot create key agreement: " + e.getMessage(), e);
        }
    }

    public KeyGenerator createKeyGenerator(AlgorithmId algorithm) throws CryptoException {
        try {
            String name = BASE_NAMES.get(algorithm.getIdentifier());
            if (name != null) {
                try {
                    return factory.createKeyGenerator(name);
                } catch (NoSuchAlgorithmException e) {
                    // fall back to the identifier
                }
            }
            return factory.createKeyGenerator(algorithm.getIdentifier());
        } catch (GeneralSecurityException e) {
            throw new CryptoException("cannot create key generator: " + e.getMessage(), e);
        }
    }

    /**
     * A missing algorithm under both names is thrown rather than wrapped, so a caller can treat it
     * as no parameters.
     */
    public AlgorithmParameters createAlgorithmParameters(AlgorithmId algorithm)
            throws NoSuchAlgorithmException, NoSuchProviderException {
        String name = BASE_NAMES.get(algorithm.getIdentifier());
        if (name != null) {
            try {
                return factory.createAlgorithmParameters(name);
            } catch (NoSuchAlgorithmException e) {
                // fall back to the identifier
            }
        }
        return factory.createAlgorithmParameters(algorithm.getIdentifier());
    }

    /**
     * Gets the parameters the algorithm identifier carries, loaded into the provider's parameters
     * for the algorithm; null for RSA, for an identifier without parameters and where the provider
     * has none for the algorithm.
     */
    public AlgorithmParameters createAlgorithmParameters(AlgorithmId2 algorithm) throws CryptoException {
        // RSA gets no parameters even where its identifier carries some.
        if (algorithm.getAlgorithm().equals(AlgorithmIds.RSA_ENCRYPTION) || algorithm.getParameters() == null) {
            return null;
        }
        AlgorithmParameters params;
        // A missing provider is an error, while a missing algorithm only means there are no
        // parameters.
        try {
            params = createAlgorithmParameters(algorithm.getAlgorithm());
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (NoSuchProviderException e) {
            throw new CryptoException("cannot create algorithm parameters: " + e.getMessage(), e);
        }
        AlgorithmParametersHelper.encodeParameters(params, algorithm.getParameters());
        return params;
    }

    /**
     * Generates fresh parameters (an IV and the like) for encrypting under the algorithm with the
     * key; null where the provider makes none for it, so the cipher's own are used.
     */
    public AlgorithmParameters createAlgorithmParameters(AlgorithmId algorithm, SecretKey key,
            SecureRandom random) throws CryptoException {
        try {
            // The generator is asked for under the base name and is not initialised, so the
            // provider's defaults apply. The key and the random are not passed to it.
            AlgorithmParameterGenerator generator = factory
                    .createAlgorithmParameterGenerator(getAlgorithmName(algorithm));
            return generator.generateParameters();
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (GeneralSecurityException e) {
            throw new CryptoException("cannot create parameter generator: " + e.getMessage(), e);
        }
    }

    /** Gets the identifier of the algorithm with its parameters, or with ASN.1 NULL where none. */
    public AlgorithmId2 createAlgorithm(AlgorithmId algorithm, AlgorithmParameters params)
            throws CryptoException {
        // Absent parameters are written as ASN.1 NULL and are never left out.
        if (params == null) {
            return new AlgorithmId2(algorithm, NullObject.INSTANCE);
        }
        try {
            // The parameters are encoded in their ASN.1 form and read back as a primitive for the
            // identifier.
            return new AlgorithmId2(algorithm, AsnPrimitive.fromBytes(params.getEncoded("ASN.1")));
        } catch (IOException e) {
            throw new CryptoException("cannot encode parameters: " + e.getMessage(), e);
        }
    }

    /**
     * Creates the MAC of the algorithm (asked for under its dotted form), initialised with the key
     * and with the parameters the identifier carries, where it carries any.
     */
    public Mac createMac(Key key, AlgorithmId2 algorithm) throws CryptoException {
        try {
            // The MAC is asked for under its dotted form only, with no base-name lookup.
            Mac mac = factory.createMac(algorithm.getAlgorithm().getIdentifier());
            // ASN.1 NULL counts as no parameters. A provider without parameters for the algorithm
            // also gives null here, and the MAC is then initialised with the key alone.
            AlgorithmParameters params = algorithm.getParameters() == null || algorithm.getParameters() instanceof NullObject
                    ? null : createAlgorithmParameters(algorithm);
            if (params != null) {
                mac.init(key, params.getParameterSpec(AlgorithmParameterSpec.class));
            } else {
                mac.init(key);
            }
            return mac;
        } catch (GeneralSecurityException e) {
            throw new CryptoException("cannot create MAC: " + e.getMessage(), e);
        }
    }

    /**
     * Creates the cipher that decrypts content under the algorithm with the key, initialised with
     * the parameters (the IV and the like) the identifier carries, where it carries any.
     */
    public Cipher createCipher(Key key, AlgorithmId2 algorithm) throws CryptoException {
        // A failure to create the cipher is thrown here, before the try, with its own message.
        Cipher cipher = createCipher(algorithm.getAlgorithm());
        try {
            AlgorithmParameters params = algorithm.getParameters() == null || algorithm.getParameters() instanceof NullObject
                    ? null : createAlgorithmParameters(algorithm);
            if (params != null) {
                // This cipher is always set to decrypt.
                cipher.init(Cipher.DECRYPT_MODE, key, params);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key);
            }
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new CryptoException("cannot create content cipher: " + e.getMessage(), e);
        }
    }
}
