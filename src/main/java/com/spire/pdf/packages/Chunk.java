package com.spire.pdf.packages;

/**
 * A block of a GIF image's data stream (an image, an extension, the trailer) that writes itself out in
 * its file form. The readers' evaluate returns one; a composite image holds them in order.
 */
public interface Chunk extends Result
{
  void writeTo(StreamBase stream);

  /** Writing a block out is the result's accept. */
  @Override
  default void accept(StreamBase outputStream)
  {
    // Any block handed over as a Result writes its file form when accepted; implementers supply
    // only writeTo.
    writeTo(outputStream);
  }
}
