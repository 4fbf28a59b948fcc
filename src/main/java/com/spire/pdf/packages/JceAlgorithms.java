/*
 * Implements the provider factory by delegating each request to the matching static getInstance of
 * the standard Java cryptography classes. The default provider lookup is used, so the result
 * depends on the providers installed. An unsupported name raises the checked exception of that
 * call rather than returning null. Each call returns a new, uninitialized engine that the caller
 * must initialize before use.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

public class JceAlgorithms implements CryptoProviderFactory
{

    @Override
    public Cipher createCipher(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException
    {
        // The argument is a transformation such as algorithm/mode/padding; an unsupported padding
        // scheme raises NoSuchPaddingException, and the cipher must be initialized with a key
        // before use.
        return Cipher.getInstance(algorithm);
    }

    @Override
    public KeyFactory createKeyFactory(String algorithm) throws NoSuchAlgorithmException
    {
        return KeyFactory.getInstance(algorithm);
    }

    @Override
    public AlgorithmParameters createAlgorithmParameters(String algorithm) throws NoSuchAlgorithmException
    {
        // The returned parameters are empty until initialized with an encoding or a parameter
        // spec.
        return AlgorithmParameters.getInstance(algorithm);
    }

    @Override
    public MessageDigest createMessageDigest(String algorithm) throws NoSuchAlgorithmException
    {
        return MessageDigest.getInstance(algorithm);
    }

    @Override
    public Mac createMac(String algorithm) throws NoSuchAlgorithmException
    {
        // The Mac must be initialized with a key before data is fed in.
        return Mac.getInstance(algorithm);
    }

    @Override
    public KeyAgreement createKeyAgreement(String algorithm) throws NoSuchAlgorithmException
    {
        return KeyAgreement.getInstance(algorithm);
    }

    @Override
    public CertificateFactory createCertificateFactory(String algorithm) throws NoSuchAlgorithmException, CertificateException
    {
        // The argument is a certificate type rather than an algorithm; when no provider supports
        // it, CertificateException is raised.
        return CertificateFactory.getInstance(algorithm);
    }

    @Override
    public Signature createSignature(String algorithm) throws NoSuchAlgorithmException
    {
        // The signature must be initialized for signing or for verifying before use.
        return Signature.getInstance(algorithm);
    }

    @Override
    public SecretKeyFactory createSecretKeyFactory(String algorithm) throws NoSuchAlgorithmException
    {
        return SecretKeyFactory.getInstance(algorithm);
    }

    @Override
    public KeyGenerator createKeyGenerator(String algorithm) throws NoSuchAlgorithmException
    {
        return KeyGenerator.getInstance(algorithm);
    }

    @Override
    public AlgorithmParameterGenerator createAlgorithmParameterGenerator(String algorithm) throws NoSuchAlgorithmException
    {
        return AlgorithmParameterGenerator.getInstance(algorithm);
    }

    @Override
    public KeyPairGenerator createKeyPairGenerator(String algorithm) throws NoSuchAlgorithmException
    {
        return KeyPairGenerator.getInstance(algorithm);
    }
}
