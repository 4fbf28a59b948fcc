package com.spire.pdf.packages;

/**
 * Record with type code 299 (0x012B).
 */
public final class RecordReserved299 extends RecordBase
{
    public RecordReserved299()
    {
        super();
    }

    @Override
    public void encode(EncoderStream os, EncodingContext ws,
                                      int offset) throws EncodingException
    {
        final Spreadsheet spreadsheet =
            os.findSheet(sheetKey);
        if (spreadsheet == null)
        {
            throw new EncodingException(
                MessageStrings.decode(""));
        }
        os.fillShape(spreadsheet);
        super.encode(os, ws, offset);
    }

    @Override
    public int getRecordType()
    {
        return 0x012B;
    }

    public RecordReserved299(int value)
    {
        super(value);
    }
}
