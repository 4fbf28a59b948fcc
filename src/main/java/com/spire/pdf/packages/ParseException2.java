package com.spire.pdf.packages;

public class ParseException2 extends Asn1Exception
{
  private EncodedText2 token;

  public EncodedText2 getToken()
  {
    return this.token;
  }

  public ParseException2(EncodedText2 paramEncodedText)
  {
    super(StringUtils.formatObjects(StringDecoder.decodeString(""), paramEncodedText.describe()));

    this.token = paramEncodedText;
  }
}
