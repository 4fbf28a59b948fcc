package com.spire.pdf.packages;

public final class RecordReserved300 extends RecordBase3 {

    @Override
    public int getLength() {
        return 0x012C;
    }

    public RecordReserved300() {
    }

    public RecordReserved300(int recOff) {
        super(recOff);
    }

    @Override
    public void transferTo(EncoderStream outputStream, EncodingContext encodingContext, int options) throws EncodingException {
        // the region of the object table becomes the clip (RGN_COPY); no region clears it
        Object region = outputStream.getPendingShape(index);
        outputStream.combineClip(region instanceof java.awt.Shape ? (java.awt.Shape) region : null, 5);
        super.transferTo(outputStream, encodingContext, options);
    }
}
