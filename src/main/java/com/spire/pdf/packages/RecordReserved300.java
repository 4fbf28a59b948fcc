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
        outputStream.setFlag(outputStream.getFlag(index));
        super.transferTo(outputStream, encodingContext, options);
    }
}
