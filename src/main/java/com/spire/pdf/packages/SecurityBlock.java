/*
 * Holds a block made of a fixed 8-byte ASCII header, a fixed 3-byte tail and a variable body, and
 * writes them behind three lead bytes. The header and tail setters cut long input to the fixed
 * size and fill any shortfall. The setters mark the block enabled, with setBody doing so only when
 * given a different array. The full constructor runs the setters and then clears that flag, so
 * only changes made after construction leave it set.
 */
package com.spire.pdf.packages;

public class SecurityBlock extends AbstractFlagHolder
{

    public void setTail(byte value[])
    {
        // A null tail fills all three bytes. Otherwise at most three bytes are copied and the rest
        // are filled from value.length onward; for example, a 1-byte value copies one byte and
        // fills the two after it.
        if(value == null)
        {
            ArrayUtil.fill(ArrayUtil.requireArray(tail), 0, 3);
        } else
        {
            ArrayUtil.copy(ArrayUtil.requireArray(value), 0, ArrayUtil.requireArray(tail), 0, MathExtensions.minInt(value.length, 3));
            if(value.length < 3)
                ArrayUtil.fill(ArrayUtil.requireArray(tail), value.length, 3 - value.length);
        }
        setEnabled(true);
    }

    @Override
    public void writeTo(StreamBase ostream)
    {
        if(ostream == null)
            throw new NullArgumentException("stream");
        // The second and third lead bytes equal FLAG_BYTE and TYPE_BYTE. Header and tail are
        // always written at their full sizes of 8 and 3.
        ostream.writeByte((byte)33);
        ostream.writeByte((byte)-1);
        ostream.writeByte((byte)11);
        ostream.writeBytes(header, 0, 8);
        ostream.writeBytes(tail, 0, 3);
        // The body goes out through ByteUtils2.writeChunked rather than as one run of bytes.
        ByteUtils2.writeChunked(body, ostream);
    }

    public void setHeader(String name)
    {
        if(name == null)
        {
            ArrayUtil.fill(ArrayUtil.requireArray(header), 0, 8);
        } else
        {
            // The name is encoded as ASCII, then handled like setTail but with 8 bytes: a 5-byte
            // name copies five bytes and fills the last three.
            byte encoded[] = CodePage2.getAsciiEncoding().encode(name);
            ArrayUtil.copy(ArrayUtil.requireArray(encoded), 0, ArrayUtil.requireArray(header), 0, MathExtensions.minInt(encoded.length, 8));
            if(encoded.length < 8)
                ArrayUtil.fill(ArrayUtil.requireArray(header), encoded.length, 8 - encoded.length);
        }
        setEnabled(true);
    }

    public SecurityBlock()
    {
        header = new byte[8];
    }

    public String getName()
    {
        // Decodes all 8 header bytes, then strips trailing characters with
        // StringHelper.trimTrailing before returning.
        return StringHelper.trimTrailing(CodePage2.getAsciiEncoding().decodeToString(header, 0, 8), VariantConverter.toChar(0, 9));
    }

    public byte[] getBody()
    {
        return body;
    }

    public void setBody(byte value[])
    {
        // Only references are compared, so passing the same array again does not mark the block
        // enabled, even if its contents changed.
        if(body != value)
        {
            body = value;
            setEnabled(true);
        }
    }

    public SecurityBlock(String name, byte tailBytes[], byte bodyBytes[])
    {
        header = new byte[8];
        setHeader(name);
        setTail(tailBytes);
        setBody(bodyBytes);
        // Reset after the setters, which each enabled the block, so a freshly built block starts
        // disabled.
        setEnabled(false);
    }

    public byte[] getTail()
    {
        return tail;
    }

    private final byte header[];
    private final byte tail[] = new byte[3];
    private byte body[];
    public static final int TAIL_SIZE = 3;
    public static final byte FLAG_BYTE = -1;
    public static final int REVISION = 14;
    public static final int HEADER_SIZE = 8;
    public static final byte TYPE_BYTE = 11;
}
