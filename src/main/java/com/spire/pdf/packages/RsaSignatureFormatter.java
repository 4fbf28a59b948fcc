package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.AsymmetricAlgorithm;
import com.spire.ms.System.Security.Cryptography.HashAlgorithm;
import com.spire.ms.System.Security.Cryptography.RSA;

/**
 * Creates signatures with an RSA key.
 *
 */
public class RsaSignatureFormatter extends SignatureFormatterBase
{
  private static final StringIndex algorithmIndex = new StringIndex(ArgumentMessages2.get(""));

  private RSA rsa;
  private HashAlgorithm hashAlgorithm;

  /**
   * Represents the default signature formatter.
   */
  public RsaSignatureFormatter()
  {
  }

  /**
   * Initializes a new instance of the RSASignatureFormatter class with the specified key.
   *
   * @param key
   *        The RSA key.
   */
  public RsaSignatureFormatter(AsymmetricAlgorithm key)
  {
    this.setAsymmetricAlgorithm(key);
  }

  /**
   * Sets the asymmetric algorithm to use for signing operations.
   *
   * @param key
   *        The properties of an asymmetric algorithm.
   *
   * @throws ArgumentException2
   *         The key is not an RSA key.
   */
  @Override
  public void setAsymmetricAlgorithm(AsymmetricAlgorithm key)
  {
    if (!VariantConverter.isInstanceOf(key,RSA.class))
      throw new ArgumentException2(ArgumentMessages2.get(""));

    this.rsa = VariantConverter.castTo(key, RSA.class);
  }

  /**
   * Sets the hash algorithm to use for signing operations.
   *
   * @param strName
   *        The name of the hash algorithm.
   *
   */
  @Override
  public void setHashAlgorithm(String strName)
  {
    switch(algorithmIndex.indexOf(strName))
    {
      case 0:
        this.hashAlgorithm = new HashBase();
        return;
      default:
        this.hashAlgorithm = HashAlgorithm.create(strName);
    }
  }

  /**
   * Signs the specified data.
   *
   * @param rgbData
   *        The data to sign.
   *
   * @return
   *        A byte array with the result of the signature operation.
   *
   *
   * @throws InvalidKeySizeException
   *         The key or the hash algorithm is not set.
   *
   * @throws NullArgumentException
   *         The rgbData parameter is null.
   */
  @Override
  public byte[] signData(byte[] rgbData)
  {
    if (this.rsa == null)
      throw new InvalidKeySizeException(TreeParameterSpec.xorDecode(""));
    if (this.hashAlgorithm == null)
      throw new InvalidKeySizeException(ArgumentMessages2.get(""));
    if (rgbData == null)
      throw new NullArgumentException(TreeParameterSpec.xorDecode(""));
    return RsaSigning.signHash(this.rsa, this.hashAlgorithm, rgbData);
  }
}
