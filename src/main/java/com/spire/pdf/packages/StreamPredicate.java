/*
 * Declares a test on an OffsetStream and an evaluation that builds a Chunk from the stream using a
 * Palette.
 */
package com.spire.pdf.packages;

public abstract interface StreamPredicate
{
  public abstract boolean test(OffsetStream paramParserInput);

  public abstract Chunk evaluate(OffsetStream paramParserInput, Palette paramBasicRegistry);
}
