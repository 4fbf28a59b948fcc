/*
 * Declares a factory for standard Java cryptography engine objects: ciphers, digests, signatures,
 * MACs, key generators, key agreements, key factories, secret key factories, algorithm parameters,
 * parameter generators and certificate factories. Each is obtained from one algorithm name string.
 * Every method declares NoSuchAlgorithmException and NoSuchProviderException, the checked
 * exceptions of the java.security getInstance calls that take a provider. The implementing class
 * decides which provider backs the objects, so callers depend only on this interface.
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

public abstract interface CryptoProviderFactory
{
  /**
   * AlgorithmParameters holds a parameter set for an algorithm, while the generator below creates
   * a new one; both take the same algorithm name.
   */
  public abstract AlgorithmParameters createAlgorithmParameters(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException;
  
  public abstract AlgorithmParameterGenerator createAlgorithmParameterGenerator(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException;
  
  /**
   * A Cipher is requested by a transformation such as "AES/CBC/PKCS5Padding", and an unknown
   * padding part raises NoSuchPaddingException, which the other methods do not declare.
   */
  public abstract Cipher createCipher(String algorithm)
    throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException;
  
  public abstract KeyAgreement createKeyAgreement(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException;
  
  public abstract KeyGenerator createKeyGenerator(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException;
  
  public abstract KeyPairGenerator createKeyPairGenerator(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException;
  
  public abstract Mac createMac(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException;
  
  public abstract KeyFactory createKeyFactory(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException;
  
  public abstract MessageDigest createMessageDigest(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException;
  
  public abstract Signature createSignature(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException;
  
  /**
   * For a CertificateFactory the string is a certificate type such as "X.509", and the standard
   * getInstance reports an unknown type as CertificateException.
   */
  public abstract CertificateFactory createCertificateFactory(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException, CertificateException;
  
  public abstract SecretKeyFactory createSecretKeyFactory(String algorithm)
    throws NoSuchAlgorithmException, NoSuchProviderException;
}
