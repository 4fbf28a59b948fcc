package com.spire.pdf.packages;

/**
 * The metafile record EMR_SELECTOBJECT (type 37): selects a pen, brush, font or region from the
 * object table, or a stock object when the high bit is set.
 */
public final class EmfSelectObject extends IntegerValue2 {
    @Override
    public int getKind() {
        return 37;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        stream.loadObject(this.value);
        super.transferTo(stream, context, length);
    }
}
