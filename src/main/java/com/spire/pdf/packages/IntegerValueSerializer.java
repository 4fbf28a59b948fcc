/*
 * A record of kind 18 that passes its integer value to the stream's antialias mode setter before
 * the base class transfer runs.
 */
package com.spire.pdf.packages;

public final class IntegerValueSerializer extends IntegerValue2 {

  @Override
  public int getKind() {
    return 18;
  }

  public IntegerValueSerializer() {}
  public IntegerValueSerializer(int value) { this.value = value; }

  @Override
  public void transferTo(EncoderStream stream, EncodingContext context, int identifier)
      throws EncodingException {
    // EMR_SETBKMODE: TRANSPARENT (1) or OPAQUE (2)
    stream.setAntialiasMode(value);
    
    super.transferTo(stream, context, identifier);
  }

}
