package com.spire.pdf.packages;

public abstract interface ValueConverter3
{
  public abstract boolean accepts(EncodedText2 prop, Object[] obj);

  public abstract Object read(EncodedText2 prop);

  public abstract String toText(Object obj);

  public abstract Object fromText(String value);
}
