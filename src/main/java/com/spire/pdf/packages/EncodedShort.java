/*
 * Short field whose transfer first hands encodedValue to the writer as its composite rule, then
 * runs the inherited transfer; it reports a length of 264.
 */
package com.spire.pdf.packages;

public final class EncodedShort extends ShortField {
    @Override
    public void transferTo(EncoderStream writer, EncodingContext image, int p) throws ParseException4
    {
        writer.setCompositeRule(encodedValue);
        super.transferTo(writer, image, p);
    }

    @Override
    public int getLength() {
        return 264;
    }
}
