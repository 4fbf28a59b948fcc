package com.spire.pdf.packages;

/**
 * The metafile record EMR_SAVEDC (type 33): pushes the drawing state.
 */
public final class EmfSaveState extends AbstractWriter {
    @Override
    public int getKind() {
        return 33;
    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int length) throws ParseException4 {
        // Pushes the state for a later EMR_RESTOREDC to pop.
        stream.saveState();
        super.transferTo(stream, context, length);
    }
}
