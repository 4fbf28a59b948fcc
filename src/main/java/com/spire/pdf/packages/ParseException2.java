package com.spire.pdf.packages;

public class ParseException2 extends Asn1Exception
{
  private Token token;

  public Token getToken()
  {
    return this.token;
  }

  public ParseException2(Token paramEncodedText)
  {
    super(StringHelper.formatObjects(StringDecoder.decodeString(""), paramEncodedText.toString()));

    this.token = paramEncodedText;
  }

  /** The error of a sequence that was read with no value: it names the result's token. */
  public ParseException2(SequenceReadResult result)
  {
    this(result.getToken());
  }
}
