/*
 * Holds one integer value carried as two bytes: readContent passes an unsigned short from the
 * stream to setValue, and writeContent writes getValue back as a short.
 */
package com.spire.pdf.packages;

public abstract class Body extends StreamContent
{
    @Override
    public void readContent(ByteStreamReader din)
    {
        // A failed read is only printed, so setValue is not called and the value keeps whatever it
        // held.
        try
        {
            setValue(PrimitiveIO.readUnsignedShort(din));
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }
    @Override
    public void writeContent(PdfWriter2 dout)
    {
        try
        {
            PrimitiveIO.writeShort(dout, getValue());
        }
        catch (Exception exc)
        {
            exc.printStackTrace();
        }
    }
    public abstract int getValue();

    public abstract void setValue(int n);
}
