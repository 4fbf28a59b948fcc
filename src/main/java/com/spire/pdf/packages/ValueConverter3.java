/*
 * Declares how a token's value is tested, read, and converted to and from text.
 */
package com.spire.pdf.packages;

public abstract interface ValueConverter3
{
  public abstract boolean accepts(Token prop, Object[] obj);

  public abstract Object read(Token prop);

  public abstract String toText(Object obj);

  public abstract Object fromText(String value);
}
