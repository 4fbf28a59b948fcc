/*
 * Abstract curve segment that carries one byte value plus a byte array whose length equals the id
 * passed to the constructor, and renders both as text.
 */
package com.spire.pdf.packages;

public abstract class EncodedByteSequence extends CurveSegment
{
    public byte dataByte;

    public byte[] data;

    public EncodedByteSequence(int id, byte b0)
    {
        // This form passes no curve to the base class; the other constructor takes one.
        super(null, id);

        data = new byte[id];

        dataByte = b0;
    }

    public EncodedByteSequence(Curve c, int id,byte b0)
    {
        super(c, id);
        dataByte = b0;
        data = new byte[id];
    }

    public byte getByte(int n)
    {
        return data[n];
    }

    public String describe()
    {
        StringBuilder ret = new StringBuilder(StringHelper.getString("") + defaultName);
        ArgumentBuilder.appendNullSafe(ret, StringDecoderA.decode("") + (dataByte & 0xFF) + defaultName);

        // The loop runs to the inherited order rather than data.length, so order must not exceed
        // the id given at construction. Each byte is masked with 0xFF so it prints as 0 to 255;
        // for example, byte -1 prints 255.
        for (int i = 0; i < order; i++)
        {
            ArgumentBuilder.appendNullSafe(ret, StringHelper.getString("") + i + StringDecoderA.decode("") + (data[i] & 0xFF) + defaultName);
        }

        return ArgumentBuilder.appendNullSafe(ret, "").toString();
    }

    @Override
    public String toString()
    {
        StringBuilder rb = new StringBuilder(StringDecoderA.decode(""));
        ArgumentBuilder.appendNullSafe(rb, StringHelper.getString("") + (dataByte & 0xff));
        ArgumentBuilder.appendNullSafe(rb, StringDecoderA.decode("") + (dataByte & 0xff));

        return ArgumentBuilder.appendNullSafe(rb, "").toString();
    }
}
