/*
 * Creates JCA/JCE engine objects bound to the single Provider given at construction. These cover
 * ciphers, signatures, message digests, MACs, key and secret-key factories, key and key-pair
 * generators, algorithm parameters and their generators, key agreements and certificate factories.
 * Each method passes the algorithm name together with that provider to the matching getInstance
 * overload, so the lookup uses only that provider and never searches the other installed ones. An
 * algorithm the provider lacks raises NoSuchAlgorithmException, and a cipher transformation with
 * padding it lacks raises NoSuchPaddingException.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

public class ProviderCipherProvider implements CryptoProviderFactory {
    /**
     * Provider used by every factory method. The getInstance(String, Provider) overloads reject a
     * null provider with IllegalArgumentException when a method is called, not at construction.
     */
    public final Provider provider;

    public ProviderCipherProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Cipher createCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The argument may be a full transformation such as "AES/CBC/PKCS5Padding" or a bare
        // algorithm name, in which case the provider's defaults apply.
        return Cipher.getInstance(str, this.provider);
    }

    @Override
    public Signature createSignature(String str) throws NoSuchAlgorithmException {
        return Signature.getInstance(str, this.provider);
    }

    @Override
    public AlgorithmParameters createAlgorithmParameters(String str) throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance(str, this.provider);
    }

    @Override
    public KeyFactory createKeyFactory(String str) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(str, this.provider);
    }

    @Override
    public Mac createMac(String str) throws NoSuchAlgorithmException {
        return Mac.getInstance(str, this.provider);
    }

    @Override
    public CertificateFactory createCertificateFactory(String str) throws NoSuchAlgorithmException, CertificateException {
        // This JDK overload reports a certificate type that the provider lacks as
        // CertificateException.
        return CertificateFactory.getInstance(str, this.provider);
    }

    @Override
    public AlgorithmParameterGenerator createAlgorithmParameterGenerator(String str) throws NoSuchAlgorithmException {
        return AlgorithmParameterGenerator.getInstance(str, this.provider);
    }

    @Override
    public KeyPairGenerator createKeyPairGenerator(String str) throws NoSuchAlgorithmException {
        return KeyPairGenerator.getInstance(str, this.provider);
    }

    @Override
    public SecretKeyFactory createSecretKeyFactory(String str) throws NoSuchAlgorithmException {
        return SecretKeyFactory.getInstance(str, this.provider);
    }

    @Override
    public MessageDigest createMessageDigest(String str) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(str, this.provider);
    }

    @Override
    public KeyGenerator createKeyGenerator(String str) throws NoSuchAlgorithmException {
        return KeyGenerator.getInstance(str, this.provider);
    }

    @Override
    public KeyAgreement createKeyAgreement(String str) throws NoSuchAlgorithmException {
        return KeyAgreement.getInstance(str, this.provider);
    }
}
