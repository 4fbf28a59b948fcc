package com.spire.pdf.packages;

import java.math.BigInteger;

public class PrimeFieldCurve
  extends AbstractCurve
{
  public static final BigInteger prime = new BigInteger(1, ByteCodec.encodeString(TextFormatter.format("")));
  private static final int SUPPORTED_COORD_SYSTEM = 2;

  public PrimeFieldCurve()
  {
    super(prime);

    a = fromBigInteger(new BigInteger
      (1,ByteCodec.encodeString(CameraTypeNames.lookup(""))));
    b = fromBigInteger(new BigInteger
      (1,ByteCodec.encodeString(TextFormatter.format(""))));
    order = new BigInteger
      (1,ByteCodec.encodeString(CameraTypeNames.lookup("")));
    cofactor = BigInteger.valueOf(1L);

    coordinateSystem = SUPPORTED_COORD_SYSTEM;
  }

  /**
   * @param coordSystem the coordSystem.
   * @return boolean
   */
  @Override
  public boolean isSupportedCoordSystem(int coordSystem)
  {
    switch (coordSystem)
    {
        case SUPPORTED_COORD_SYSTEM:
            return true;
    }

    return false;
  }

  /**
   * @return int
   */
  @Override
  public int getFieldSize()
  {
    return prime.bitLength();
  }

  /**
   * Gets the prime modulus of the field.
   *
   * @return BigInteger
   */
  public BigInteger getPrime()
  {
    return prime;
  }

  /**
   * @return CurvePointData
   */
  @Override
  public CurvePointData getInfinity()
  {
    return infinity;
  }

  /**
   * @param bigInteger the bigInteger.
   * @return BitSizedKey
   */
  @Override
  public BitSizedKey fromBigInteger(BigInteger bigInteger)
  {
    return new FieldElementImpl(bigInteger);
  }

  /**
   * @param x the x.
   * @param y the y.
   * @param zs the zs.
   * @param withCompression the with compression.
   * @return CurvePointData
   */
  @Override
  public CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y, BitSizedKey[] zs, boolean withCompression)
  {
    return new CurvePoint2(this, x, y, zs, withCompression);
  }

  /**
   * @param x the x.
   * @param y the y.
   * @param withCompression the with compression.
   * @return CurvePointData
   */
  @Override
  public CurvePointData createRawPoint(BitSizedKey x, BitSizedKey y,
    boolean withCompression)
  {
    return new CurvePoint2(this, x, y, withCompression);
  }

  /** @return BitSized */
  @Override
  public BitSized cloneCurve()
  {
    return new PrimeFieldCurve();
  }

  public CurvePoint2 infinity = new CurvePoint2(this, null, null);

}
