/*
 * Each factory method passes the requested algorithm or transformation, together with the one
 * stored provider name, to the matching JCA getInstance call. Engines therefore never fall back to
 * whichever installed provider lists the algorithm first. Each call returns a new, uninitialised
 * engine, and the provider name is the only state the methods share. When no provider of that name
 * is installed, each call throws NoSuchProviderException; when the provider lacks the algorithm,
 * it throws NoSuchAlgorithmException.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

/**
 * Creates the JCA engines (ciphers, signatures, key factories and the rest) from the provider
 * installed under a given name.
 */
public class NamedProviderStrategy implements CryptoProviderFactory {
    /**
     * Set once and used by every create method. The JCA getInstance(String, String) overloads
     * reject a null or empty provider name with IllegalArgumentException, so a bad name fails only
     * at the first engine request, not here.
     */
    public final String providerName;

    public NamedProviderStrategy(String providerName) {
        this.providerName = providerName;
    }

    /**
     * The string may be a bare algorithm or an "algorithm/mode/padding" transformation. An unknown
     * padding raises NoSuchPaddingException, and the cipher must still be initialised with a key
     * and mode before use.
     */
    @Override
    public Cipher createCipher(String str) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
        return Cipher.getInstance(str, this.providerName);
    }

    @Override
    public Signature createSignature(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return Signature.getInstance(str, this.providerName);
    }

    @Override
    public AlgorithmParameters createAlgorithmParameters(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return AlgorithmParameters.getInstance(str, this.providerName);
    }

    @Override
    public KeyFactory createKeyFactory(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyFactory.getInstance(str, this.providerName);
    }

    /**
     * The returned Mac has no key yet; init must be called before update or doFinal.
     */
    @Override
    public Mac createMac(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return Mac.getInstance(str, this.providerName);
    }

    /**
     * Here str is a certificate type such as "X.509". The JCA reports a type the provider does not
     * support as CertificateException.
     */
    @Override
    public CertificateFactory createCertificateFactory(String str) throws NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
        return CertificateFactory.getInstance(str, this.providerName);
    }

    @Override
    public AlgorithmParameterGenerator createAlgorithmParameterGenerator(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return AlgorithmParameterGenerator.getInstance(str, this.providerName);
    }

    @Override
    public KeyPairGenerator createKeyPairGenerator(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyPairGenerator.getInstance(str, this.providerName);
    }

    @Override
    public SecretKeyFactory createSecretKeyFactory(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return SecretKeyFactory.getInstance(str, this.providerName);
    }

    @Override
    public MessageDigest createMessageDigest(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return MessageDigest.getInstance(str, this.providerName);
    }

    @Override
    public KeyGenerator createKeyGenerator(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyGenerator.getInstance(str, this.providerName);
    }

    @Override
    public KeyAgreement createKeyAgreement(String str) throws NoSuchAlgorithmException, NoSuchProviderException {
        return KeyAgreement.getInstance(str, this.providerName);
    }
}
