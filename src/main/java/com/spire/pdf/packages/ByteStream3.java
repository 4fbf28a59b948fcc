/*
 * Delegates storage, position and length to a ByteBuffer2, and guards only reads and writes with
 * the mode flags each constructor sets, throwing NotSupportedException2 for the blocked direction.
 * The fixed-width readers and writers all pass through one lazily made 4-byte scratch array, so
 * bytes read into it stay valid only until the next such call. Any read that returns fewer bytes
 * than asked raises SignatureException2 instead of yielding partial data.
 */
package com.spire.pdf.packages;

/**
 * In-memory byte stream with checked reads and big-endian multi-byte readers and writers.
 * A stream built from a byte array is read-only; an empty one is write-only.
 */
public class ByteStream3 extends StreamBase
{
    private ByteBuffer2 buffer;
    private boolean writable;
    private boolean readable;
    /**
     * readToBuffer hands back this array itself, not a copy, which is why each reader builds its
     * value immediately.
     */
    private byte[] scratch;
    private static final int SCRATCH_SIZE = 4;

    public ByteStream3()
    {
        // Starts empty, and readable stays false, so canSeek and readBytes refuse.
        buffer = new ByteBuffer2(0);
        readable = false;
        writable = true;
    }

    @Override
    public int readBytes(byte[] output, int bufferOffset, int count)
    {
        if (readable)
        {
            return buffer.readBytes(output, bufferOffset, count);
        }
        throw new NotSupportedException2(MessageStrings.decode(""));
    }

    @Override
    public long getPosition()
    {
        return buffer.getPosition();
    }

    @Override
    public void setPosition(long position)
    {
        buffer.setPosition(position);
    }

    @Override
    public long remaining()
    {
        return buffer.remaining();
    }

    @Override
    public void write(byte[] source, int bufferOffset, int count)
    {
        if (writable)
            buffer.write(source, bufferOffset, count);
        else throw new NotSupportedException2(ErrorMessages6.decodeString(""));
    }

    @Override
    public boolean canWrite()
    {
        return writable;
    }

    @Override
    public void setLength(long length)
    {
        buffer.setLength(length);
    }

    @Override
    public boolean isOpen()
    {
        return buffer.isOpen();
    }

    @Override
    public boolean canSeek()
    {
        // Seeking is reported only for array-backed streams, although seek, setPosition and
        // setLength delegate in either mode.
        return readable;
    }

    @Override
    public long seek(long offset, int origin)
    {
        return buffer.seek(offset, origin);
    }

    @Override
    public void flush()
    {
        buffer.flush();
    }

    public boolean isAtEnd()
    {
        // True once the position is not below what remaining() reports.
        return getPosition() < remaining() ? false : true;
    }

    public byte[] readBytes(int count)
    {
        byte[] data = new byte[count];
        // A short read throws rather than returning a partly filled array.
        if (readBytes(data, 0, count) != count)
        {
            throw new SignatureException2(MessageStrings.decode(""));
        }
        return data;
    }

    private byte[] readToBuffer(int length)
    {
        // A length over four is rejected before any read, because scratch holds only four bytes;
        // for example, 5 throws ArgumentException2.
        if (length > SCRATCH_SIZE)
        {
            throw new ArgumentException2(ErrorMessages6.decodeString(""));
        }
        if (scratch == null)
        {
            scratch = new byte[SCRATCH_SIZE];
        }
        if (readBytes(scratch, 0, length) != length)
        {
            throw new SignatureException2(StringHelper.formatObjects(MessageStrings.decode("")));
        }
        return scratch;
    }

    public int readByte()
    {
        // Masking yields 0 to 255, so a stored byte of -1 reads as 255.
        return readToBuffer(1)[0] & 0xFF;
    }

    public short readShort()
    {
        byte[] data = readToBuffer(2);
        // The first byte is the high half: bytes 0x12 and 0x34 give 0x1234.
        return VariantConverter.toShort(VariantConverter.toInt(data[0], 6) << 8 | VariantConverter.toInt(data[1], 6), 9);
    }

    public int readMedium()
    {
        byte[] data = readToBuffer(3);
        // Three bytes, highest first: 0x01, 0x02 and 0x03 give 0x010203, which is 66051.
        return VariantConverter.toInt(data[0], 6) << 16 | VariantConverter.toInt(data[1], 6) << 8 | VariantConverter
            .toInt(data[2], 6);
    }

    public int readInt()
    {
        byte[] data = readToBuffer(4);
        return VariantConverter.toInt(data[0], 6) << 24 | VariantConverter.toInt(data[1], 6) << 16 | VariantConverter
            .toInt(data[2], 6) << 8 | VariantConverter.toInt(data[3], 6);
    }

    public void writeByte(byte data)
    {
        if (scratch == null)
        {
            scratch = new byte[SCRATCH_SIZE];
        }
        scratch[0] = data;
        write(scratch, 0, 1);
    }

    public void writeShort(short data)
    {
        if (scratch == null)
        {
            scratch = new byte[SCRATCH_SIZE];
        }
        // The high byte goes first, so 0x1234 is written as 0x12 then 0x34.
        scratch[0] = VariantConverter.toByteChecked(data >> 8, 9);
        scratch[1] = VariantConverter.toByteChecked(data, 7);
        write(scratch, 0, 2);
    }

    public void writeMedium(int data)
    {
        if (scratch == null)
        {
            scratch = new byte[SCRATCH_SIZE];
        }
        scratch[0] = VariantConverter.toByteChecked(data >> 16, 9);
        scratch[1] = VariantConverter.toByteChecked(data >> 8, 9);
        scratch[2] = VariantConverter.toByteChecked(data, 9);
        write(scratch, 0, 3);
    }

    public void writeInt(int data)
    {
        if (scratch == null)
        {
            scratch = new byte[SCRATCH_SIZE];
        }
        scratch[0] = VariantConverter.toByteChecked(data >> 24, 9);
        scratch[1] = VariantConverter.toByteChecked(data >> 16, 9);
        scratch[2] = VariantConverter.toByteChecked(data >> 8, 9);
        scratch[3] = VariantConverter.toByteChecked(data, 9);
        write(scratch, 0, 4);
    }

    public void writeLong(long data)
    {
        // The upper 32 bits are written before the lower 32, giving eight bytes, highest first.
        writeInt(VariantConverter.toInt(data >> 32, 12));
        writeInt(VariantConverter.toInt(data, 12));
    }

    public ByteStream3(byte[] initialData)
    {
        // A null array gives a ByteBuffer2 from its no-argument constructor; either way the stream
        // is read-only.
        if (initialData != null)
        {
            buffer = new ByteBuffer2(initialData);
        }
        else
        {
            buffer = new ByteBuffer2();
        }
        readable = true;
        writable = false;
    }

    public byte[] toByteArray()
    {
        return buffer.toByteArray();
    }

    public void rewind()
    {
        // Length and position both drop to zero, discarding the held bytes; clear does the same
        // through the stream-level setters.
        buffer.setLength(0L);
        buffer.setPosition(0L);
    }

    public void writeBytes(byte[] data)
    {
        // The whole array is written, subject to the same writable check as write.
        write(data, 0, data.length);
    }

    /** The number of bytes held. */
    public long size()
    {
        return length();
    }

    /** Drops every byte held and moves back to the start. */
    public void clear()
    {
        setLength(0);
        setPosition(0);
    }
}
