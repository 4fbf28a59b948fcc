package com.aspose.email.system.security;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.CryptographicException;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Locale;

/**
 * RSA signing and verification over the JDK's providers.
 */
public class RSACryptoServiceProvider implements IDisposable {
    private PrivateKey privateKey;
    private PublicKey publicKey;

    public RSACryptoServiceProvider() {
    }

    private static BigInteger unsigned(byte[] value) {
        return value == null ? null : new BigInteger(1, value);
    }

    /**
     * Imports a key: a private key when the private parameters are given, and its public key.
     *
     * @param parameters the key parameters
     */
    public void importParameters(RSAParameters parameters) {
        if (parameters == null || parameters.Modulus == null || parameters.Exponent == null) {
            throw new CryptographicException("Bad Data.");
        }
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            BigInteger modulus = unsigned(parameters.Modulus);
            BigInteger exponent = unsigned(parameters.Exponent);
            publicKey = factory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
            privateKey = null;
            if (parameters.D != null) {
                privateKey = factory.generatePrivate(new RSAPrivateCrtKeySpec(modulus, exponent, unsigned(parameters.D),
                        unsigned(parameters.P), unsigned(parameters.Q), unsigned(parameters.DP), unsigned(parameters.DQ),
                        unsigned(parameters.InverseQ)));
            }
        } catch (GeneralSecurityException e) {
            throw new CryptographicException("Bad Data.", e);
        }
    }

    public boolean getPublicOnly() {
        return privateKey == null;
    }

    private static String algorithm(String hashAlgorithm) {
        String name = hashAlgorithm == null ? "" : hashAlgorithm.toUpperCase(Locale.ROOT).replace("-", "");
        switch (name) {
            case "SHA1":
                return "SHA1withRSA";
            case "SHA256":
                return "SHA256withRSA";
            case "SHA384":
                return "SHA384withRSA";
            case "SHA512":
                return "SHA512withRSA";
            case "MD5":
                return "MD5withRSA";
            default:
                throw new CryptographicException("Unknown hash algorithm: " + hashAlgorithm);
        }
    }

    /**
     * Hashes data with the named algorithm (SHA1, SHA256, SHA384, SHA512 or MD5) and signs the
     * hash with PKCS #1 v1.5 padding.
     *
     * @param data          the data
     * @param hashAlgorithm the hash algorithm name
     * @return the signature
     */
    public byte[] signData(byte[] data, String hashAlgorithm) {
        if (data == null) {
            throw new ArgumentNullException("buffer");
        }
        if (privateKey == null) {
            throw new CryptographicException("Key does not exist.");
        }
        try {
            Signature signature = Signature.getInstance(algorithm(hashAlgorithm));
            signature.initSign(privateKey);
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new CryptographicException(e.getMessage(), e);
        }
    }

    public boolean verifyData(byte[] data, String hashAlgorithm, byte[] signatureValue) {
        if (publicKey == null) {
            throw new CryptographicException("Key does not exist.");
        }
        try {
            Signature signature = Signature.getInstance(algorithm(hashAlgorithm));
            signature.initVerify(publicKey);
            signature.update(data);
            return signature.verify(signatureValue);
        } catch (GeneralSecurityException e) {
            throw new CryptographicException(e.getMessage(), e);
        }
    }

    @Override
    public void dispose() {
        privateKey = null;
        publicKey = null;
    }
}
