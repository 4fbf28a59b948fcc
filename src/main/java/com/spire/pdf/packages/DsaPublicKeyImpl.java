/*
 * Holds a DSA public key as the value y plus optional domain parameters p, q and g, built from a
 * parsed DER key structure, a JCA key or spec, or separate parameter objects. getEncoded writes
 * the algorithm identifier, with the parameters when present, and y as a DER integer. Custom
 * serialization stores the four BigIntegers instead of the parameter object. Equality and hashing
 * use y, p, q and g together, and so need params to be set.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAParameterSpec;
import java.security.spec.DSAPublicKeySpec;

public class DsaPublicKeyImpl
  implements DSAPublicKey
{
  private static final long serialVersionUID = 1752452449903495175L;
  
  private BigInteger y;
  private DSAParams params;
  
  /**
   * Reads y, p, q and g in the same order writeObject writes them; changing one order breaks the
   * other.
   */
  private void readObject(ObjectInputStream paramObjectInputStream)
    throws IOException, ClassNotFoundException
  {
    this.y = ((BigInteger)paramObjectInputStream.readObject());
    this.params = new DSAParameterSpec((BigInteger)paramObjectInputStream.readObject(), 
      (BigInteger)paramObjectInputStream.readObject(), 
      (BigInteger)paramObjectInputStream.readObject());
  }
  
  public DsaPublicKeyImpl(DerSequencePair paramDerSequencePair)
  {
    Asn1Integer virtualMethod;
    // The key bits are parsed as a DER integer, which becomes y; a parse failure is reported as
    // IllegalArgumentException.
    try
    {
      virtualMethod = (Asn1Integer)paramDerSequencePair.toDerObject();
    }
    catch (IOException object)
    {
      throw new IllegalArgumentException(TextKeys.decode(""));
    }
    this.y = virtualMethod.getValue();
    // Parameters are kept only when present and not NullObject.INSTANCE; otherwise params stays
    // null and getEncoded omits them.
    if (isPresent(paramDerSequencePair.getAlgorithm().getParameters()))
    {
      DsaParameters2 object = DsaParameters2.getInstance(paramDerSequencePair.getAlgorithm().getParameters());
      this.params = new DSAParameterSpec(object.getP(), object
        .getQ(), object.getG());
    }
  }
  
  @Override
  public int hashCode()
  {
    // XOR of the same four values that equals compares, so equal keys hash alike.
    return getY().hashCode() ^ getParams().getG().hashCode() ^ getParams().getP().hashCode() ^ getParams().getQ().hashCode();
  }
  
  @Override
  public BigInteger getY()
  {
    return this.y;
  }
  
  public DsaPublicKeyImpl(BigInteger paramBigInteger, DSAParameterSpec paramDSAParameterSpec)
  {
    this.y = paramBigInteger;
    this.params = paramDSAParameterSpec;
  }
  
  public DsaPublicKeyImpl(DSAPublicKeySpec paramDSAPublicKeySpec)
  {
    this.y = paramDSAPublicKeySpec.getY();
    this.params = new DSAParameterSpec(paramDSAPublicKeySpec.getP(), paramDSAPublicKeySpec.getQ(), paramDSAPublicKeySpec.getG());
  }
  
  public DsaPublicKeyImpl(DSAPublicKey paramDSAPublicKey)
  {
    this.y = paramDSAPublicKey.getY();
    this.params = paramDSAPublicKey.getParams();
  }
  
  /**
   * DSAParameterSpec is not Serializable, so the parameters are written as their three
   * BigIntegers; params must be non-null here.
   */
  private void writeObject(ObjectOutputStream paramObjectOutputStream)
    throws IOException
  {
    paramObjectOutputStream.writeObject(this.y);
    paramObjectOutputStream.writeObject(this.params.getP());
    paramObjectOutputStream.writeObject(this.params.getQ());
    paramObjectOutputStream.writeObject(this.params.getG());
  }
  
  private boolean isPresent(PropertyHolder2 paramVariant)
  {
    return !((paramVariant == null) || (NullObject.INSTANCE.equals(paramVariant)));
  }
  
  @Override
  public byte[] getEncoded()
  {
    try
    {
      // The encoding is chosen by whether params is set; an IOException from encoding yields null.
      return 
        this.params == null ? new DerSequencePair(new AlgorithmId2(AlgorithmIds.ID_DSA), new Asn1Integer(this.y)).getEncoded(""): new DerSequencePair(new AlgorithmId2(AlgorithmIds.ID_DSA, 
        new DsaParameters2(this.params.getP(), this.params.getQ(), this.params.getG())), new Asn1Integer(this.y)).getEncoded("");
    }
    catch (IOException localIOException) {}
    return null;
  }
  
  @Override
  public String getAlgorithm()
  {
    return "DSA";
  }
  
  public DsaPublicKeyImpl(DsaPublicKeyParameters paramDsaPublicKeyParameters)
  {
    this.y = paramDsaPublicKeyParameters.getModulus();
    // DSAParameterSpec takes p, q and g in that order, so here they receive the scheme's
    // generator, modulus and exponent respectively.
    this.params = new DSAParameterSpec(
      paramDsaPublicKeyParameters.getScheme().getGenerator(),
      paramDsaPublicKeyParameters.getScheme().getModulus(),
      paramDsaPublicKeyParameters.getScheme().getExponent());
  }
  
  @Override
  public DSAParams getParams()
  {
    return this.params;
  }
  
  @Override
  public String getFormat()
  {
    return IntLabel.decode("");
  }
  
  @Override
  public String toString()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    String str = System.getProperty(TextKeys.decode(""));
    localStringBuffer.append(IntLabel.decode("")).append(str);
    localStringBuffer.append(TextKeys.decode("")).append(getY().toString(16)).append(str);
    return localStringBuffer.toString();
  }

  @Override
  public boolean equals(Object paramObject)
  {
    // Accepts any DSAPublicKey implementation, comparing y and each of g, p and q.
    if (!(paramObject instanceof DSAPublicKey)) {
      return false;
    }
    DSAPublicKey localDSAPublicKey = (DSAPublicKey)paramObject;
    return (
      (getY().equals(localDSAPublicKey.getY())) && 
      (getParams().getG().equals(localDSAPublicKey.getParams().getG())) && 
      (getParams().getP().equals(localDSAPublicKey.getParams().getP())) && 
      (getParams().getQ().equals(localDSAPublicKey.getParams().getQ())));
  }
}
