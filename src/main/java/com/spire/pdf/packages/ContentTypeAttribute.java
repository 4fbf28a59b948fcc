package com.spire.pdf.packages;

public final class ContentTypeAttribute extends PdfValueBase
{
  public static final String CONTENT_TYPE_NAME = "Content Type";
  private ObjectIdentifier contentType;
  private byte[] rawData;
  public static final String EMPTY = "";

  public ContentTypeAttribute()
  {
    ((DerObjectBase)VariantConverter.castTo(this, DerObjectBase.class)).setOid(new ObjectIdentifier("", "Content Type"));
    this.rawData = null;
  }

  public void parseRawData(byte[] paramArrayOfByte) {
    // the encoded value must start with tag 6
    if ((paramArrayOfByte == null) || (VariantConverter.toInt(Byte.valueOf(paramArrayOfByte[0]), 6) != 6))
    {
      throw new CryptoException(ColorSpaces.xorDecode(""));
    }
    ConstantTable localDerValue = new ConstantTable(paramArrayOfByte);
    this.contentType = new ObjectIdentifier(OidEncoding.decodeOid(localDerValue));

    this.rawData = null;
  }

  public ContentTypeAttribute(String paramString)
  {
    ((DerObjectBase)VariantConverter.castTo(this, DerObjectBase.class)).setOid(new ObjectIdentifier("", "Content Type"));
    this.contentType = new ObjectIdentifier(paramString);
    setRawData(encode());
    this.rawData = null;
  }

  public ContentTypeAttribute(byte[] paramArrayOfByte)
  {
    if (paramArrayOfByte == null)
    {
      throw new NullArgumentException(GraphicsModes.xorDecode(""));
    }

    ((DerObjectBase)VariantConverter.castTo(this, DerObjectBase.class)).setOid(new ObjectIdentifier("", "Content Type"));

    setRawData(paramArrayOfByte);
    parseRawData(paramArrayOfByte);
  }

  public ObjectIdentifier getContentType()
  {
    // raw data copied from another attribute is parsed lazily
    if (this.rawData != null)
    {
      parseRawData(this.rawData);
    }

    return this.contentType;
  }

  public byte[] encode()
  {
    if (this.contentType == null)
    {
      return null;
    }

    return OidEncoding.encodeOid(this.contentType.getAlgorithm()).encode();
  }

  @Override
  public void copyFrom(DerObjectBase paramContentTypeAttribute)
  {
    super.copyFrom(paramContentTypeAttribute);
    this.rawData = paramContentTypeAttribute.getRawData();
  }
}
