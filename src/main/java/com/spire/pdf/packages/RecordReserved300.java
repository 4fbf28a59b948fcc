package com.spire.pdf.packages;

public final class RecordReserved300 extends RecordBase {

    @Override
    public int getRecordType() {
        return 0x012C;
    }

    public RecordReserved300() {
    }

    public RecordReserved300(int recOff) {
        super(recOff);
    }

    @Override
    public void write(EncoderStream outputStream, EncodingContext encodingContext, int options) throws EncodingException {
        outputStream.setFlag(outputStream.getFlag(DEFAULT_FLAG));
        super.write(outputStream, encodingContext, options);
    }
}
