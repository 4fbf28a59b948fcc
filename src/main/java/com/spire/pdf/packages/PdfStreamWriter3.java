/*
 * Writes binary values in big-endian order, most significant byte first, to a StreamBase. The
 * integer and string writers return the number of bytes they emitted. The position, seek and
 * length calls go straight to the stream, so callers can move back and patch earlier fields.
 * dispose closes the stream only when this writer owns it; the one-argument constructor makes it
 * the owner.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class PdfStreamWriter3 implements Disposable
{
    private StreamBase output;
    private boolean ownsStream;

    public int writeShortValue(short xMin)
    {
        return writeShort(xMin);
    }

    public int writeShort(short value)
    {
        // High byte first; for example, 0x1234 is written as 0x12 and then 0x34.
        output.write((byte)(value >> 8));
        output.write((byte)(value));
        return 2;
    }

    public void writeSignedByte(byte value)
    {
        writeByte(value);
    }

    public void writeByte(byte value) {
        output.write(value);
    }

    public int writeInt(int value)
    {
        output.write((byte)(value >> 24));
        output.write((byte)(value >> 16));
        output.write((byte)(value >> 8));
        output.write((byte)value);
        return 4;
    }

    public int writeUShortBounds(int xMin)
    {
        return writeUnsignedShort(xMin);
    }

    /** Moves the output to the given position (Format4Subtable goes back to put the table length at 2). */
    public void setPosition(long value) {
        output.setPosition(value);
    }

    public boolean isAtEnd()
    {
        // True once the position reaches or passes the length. For length 10, position 10 gives 10
        // > 9, which is true, and an empty stream counts as at end at position 0.
        if(getPosition() > (getLength() - 1))
        {
            return true;
        }
        return false;
    }

    public int writeEncodedString(String value, String encodingName)
    {
        CodePage2 encoding = CodePage2.forName(encodingName);
        byte[] bytes2 = encoding.encode(value);
        // Writes only the encoded bytes with no length prefix, so a reader must know the byte
        // count, which this method returns.
        output.write(bytes2, 0, bytes2.length);
        return bytes2.length;
    }

    public int writeLong(long value)
    {
        output.write((byte)(value >> 56));
        output.write((byte)(value >> 48));
        output.write((byte)(value >> 40));
        output.write((byte)(value >> 32));
        output.write((byte)(value >> 24));
        output.write((byte)(value >> 16));
        output.write((byte)(value >> 8));
        output.write((byte)(value));
        return 8;
    }

    public void writeBytesLength(byte[] value, int length) {
        output.write(value, 0, length);
    }

    public void writeBytes(byte[] value) {
        output.write(value, 0, value.length);
    }

    public int writeF2Dot14(double val)
    {
        // Scales by 2^14 and rounds. For example, 1.5 becomes 24576, written as 0x60 0x00.
        short tmp = (short) NumberUtil.round(val * 16384);
        writeShort(tmp);
        return 1;
    }

    public int writeFixed(float val)
    {
        // Writes the integer part and then the fraction times 65536. For 1.5 that is 1 and then
        // 32768, which the short cast turns into the bytes 0x80 0x00.
        writeShort((short)val);
        short fraction=(short)((val - (short)val)*65536);
        writeShort(fraction);
        return 2;
    }

    public int  writeDate(DateTime date)
    {
        DateTime start = new DateTime(1904,1,1);

        // The elapsed time from the fixed start value is written as a whole number of seconds in
        // eight bytes.
        writeLong((long)date.subtract(start).totalSeconds());

        return  8;
    }

    public void seek(long position)
    {
        output.seek(position,0);
    }

    public PdfStreamWriter3(StreamBase stream)
    {
        this(stream, true);
    }

    /**
     * When ownsStream2 is false, dispose leaves the stream open for the caller to close.
     */
    public PdfStreamWriter3(StreamBase stream, boolean ownsStream2) {
        output = stream;
        ownsStream = ownsStream2;
    }

    public int writeString(String value)
    {
        byte[] bytes2 = CodePage2.getDefaultEncoding().encode(value);
        output.write(bytes2 , 0 , bytes2.length);
        return bytes2.length;
    }

    public long getLength()
    {
        return output.length();
    }

    public int writeUnsignedInt(long value) {
        // Only the low 32 bits are kept, so a long value above 0xFFFFFFFF loses its higher bits.
        output.write((byte)((value & 0xFFFFFFFFL) >> 24));
        output.write((byte)((value & 0xFFFFFFFFL) >> 16));
        output.write((byte)((value & 0xFFFFFFFFL) >> 8));
        output.write((byte)(value & 0xFFFFFFFFL));
        return 4;
    }

    @Override
    @Experimental
    public void dispose()
    {
        if (ownsStream){
            output.close();
        }
    }

    public long getPosition()
    {
        return output.getPosition();
    }

    public int writeUnsignedShort(int value)
    {
        // Values outside 0 to 65535 wrap. For example, 70000 is masked to 4464 and written as 0x11
        // 0x70.
        output.write((byte)((value & 0xFFFF) >> 8));
        output.write((byte)(value & 0xFFFF));
        return 2;
    }

}
