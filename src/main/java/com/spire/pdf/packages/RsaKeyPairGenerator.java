/*
 * Supplies RSA key pairs through the standard KeyPairGenerator API by delegating to an
 * RsaKeyEngine. Each initialize overload builds a new RsaKeyGenParams and re-initialises the
 * engine. generateKeyPair wraps the engine's public and private parameters in key objects.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

public class RsaKeyPairGenerator extends KeyPairGenerator
{
  public static final BigInteger PUBLIC_EXPONENT = BigInteger.valueOf(65537L);
  public static final int CERTAINTY = 12;
  public RsaKeyEngine engine;
  public RsaKeyGenParams params;

  @Override
  public KeyPair generateKeyPair()
  {
    // The engine's result is cast to its public and private parameter types, so an engine
    // returning other types throws ClassCastException.
    SecurityPolicy keyPair = this.engine.generateKeyPair();
    KeyParameters publicParams = (KeyParameters)keyPair.getPublic();
    RsaPrivateParams privateParams = (RsaPrivateParams)keyPair.getPrivate();
    return new KeyPair(new RsaPublicKeyImpl(publicParams), new RsaPrivateKeyImpl(privateParams));
  }

  @Override
  public void initialize(int keySize, SecureRandom random)
  {
    // The public exponent stays 65537 whatever key size is asked for.
    this.params = new RsaKeyGenParams(PUBLIC_EXPONENT, random, keySize, 12);
    this.engine.init(this.params);
  }

  /**
   * Ready to use without initialize: 2048-bit keys, exponent 65537 and a fresh SecureRandom.
   */
  public RsaKeyPairGenerator()
  {
    super("RSA");
	  this.engine = new RsaKeyEngine();
		
	  this.params = new RsaKeyGenParams(PUBLIC_EXPONENT, new SecureRandom(), 2048, 12);
	  this.engine.init(this.params);
  }

  /**
   * Only names the algorithm; engine and params stay null.
   */
  public RsaKeyPairGenerator(String algorithm){
	  super(algorithm);
  }
  
  @Override
  public void initialize(AlgorithmParameterSpec paramSpec, SecureRandom random)
    throws InvalidAlgorithmParameterException
  {
    if (!(paramSpec instanceof RSAKeyGenParameterSpec)) {
      throw new InvalidAlgorithmParameterException(PackagePart.decode(""));
    }
    RSAKeyGenParameterSpec spec = (RSAKeyGenParameterSpec)paramSpec;
    // Size and exponent come from the spec, while the fourth argument stays 12 as in the other
    // paths.
    this.params = new RsaKeyGenParams(spec.getPublicExponent(), random, spec.getKeysize(), 12);

    this.engine.init(this.params);
  }
}
