package com.spire.pdf.packages;

import java.io.IOException;

/**
 * ValueRecord that only stores one int value
 */
public class IntValueRecord extends BinaryRecord2
{
    /**
     * The value
     */
    public int value;

    /**
     * Creates an empty rec
     */
    public IntValueRecord()
    {

    }

    /**
     * Create a rec with a value.
     * 
     * @param value The int value
     */
    public IntValueRecord(int value)
    {
        this.value = value;
    }

    /**
     * Return the length of the rec
     * 
     * @return The length of the rec
     */
    @Override
    public int getKind()
    {
        return 40;
    }

    /**
     * Return the length of fixed part of the rec
     * 
     * @return The length of fixed part of the rec
     */
    @Override
    public int getCapacity()
    {
        return 4;
    }

    /**
     * Save the rec to the buffer
     * 
     * @param buffer The buffer, in which the data is saved
     * @param image The current image
     * @param limit The effective length the data must not cross
     * @throws ParseException4
     */
    @Override
    public void transferTo(EncoderStream buffer, EncodingContext image, int limit) throws ParseException4
    {
        // EMR_DELETEOBJECT: the object's slot in the table is freed
        buffer.clearPendingShape(value);
        super.transferTo(buffer, image, limit);
    }

    /**
     * Replace the internal references with the corresponding values.
     * 
     * @param refs The references
     */
    @Override
    public void reset(int[] refs)
    {
        value = lookup(refs, value);
    }

    @Override
    public int readBytes(byte[] buf, int offset)
    {
        int start = offset;
        offset += 4;
        BinaryCodec.writeInt(buf, start, value);
        return offset;
    }

    @Override
    public void writeBytes(byte[] gsub, int offset, int nextLine) throws ParseException4, IOException
    {
        value = BinaryCodec.readInt(gsub, offset);
    }
}
