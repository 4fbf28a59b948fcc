/*
 * Emits a record that fills the pending shape found at this record's index and then continues with
 * the base record's output; its reported length is fixed.
 */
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
        // The pending object at index must be a java.awt.Shape, otherwise an EncodingException is
        // thrown before anything is drawn or the base output runs.
        final Object spreadsheet =
            os.getPendingShape(index);
        if (!(spreadsheet instanceof java.awt.Shape))
        {
            throw new EncodingException(
                MessageStrings.decode(""));
        }
        os.fillShape((java.awt.Shape) spreadsheet);
        super.transferTo(os, ws, offset);
    }

    @Override
    public int getLength()
    {
        // Returns the constant 0x012B (299) whatever the record holds.
        return 0x012B;
    }

    public RecordReserved299(int value)
    {
        super(value);
    }
}
