package com.spire.pdf.packages;

/**
 * The metafile record EMR_RESTOREDC (type 34): pops saved drawing states; the value is negative,
 * relative to the current one.
 */
public final class EmfRestoreState extends IntegerValue2 {
    @Override
    public int getKind() {
        return 34;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // The value goes to the stream as recorded: a negative one counts back from the current
        // state, so -1 pops the latest save.
        stream.restoreState(this.value);
        super.transferTo(stream, context, length);
    }
}
