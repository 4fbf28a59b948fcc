package com.spire.pdf.packages;

/**
 * Record with type code 299 (0x012B).
 */
public final class RecordReserved299 extends RecordBase3
{
    public RecordReserved299()
    {
        super();
    }

    @Override
    public void transferTo(EncoderStream os, EncodingContext ws,
                                      int offset) throws EncodingException
    {
        final Spreadsheet spreadsheet =
            os.findSheet(index);
        if (spreadsheet == null)
        {
            throw new EncodingException(
                MessageStrings.decode(""));
        }
        os.fillShape(spreadsheet);
        super.transferTo(os, ws, offset);
    }

    @Override
    public int getLength()
    {
        return 0x012B;
    }

    public RecordReserved299(int value)
    {
        super(value);
    }
}
