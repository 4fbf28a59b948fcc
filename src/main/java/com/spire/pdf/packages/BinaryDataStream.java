/*
 * Reads and writes fixed-size binary values on top of the OffsetStream it extends: bytes, shorts,
 * unsigned shorts, ints, longs, floats and doubles, plus paired values held in Fraction and
 * PdfNumber2. Multi-value readers turn an element count into a byte count, pull that many bytes
 * through readBytes or read, and decode them with a bytesToX helper; most writers fill a byte
 * buffer with an xToBytes helper and pass it to write. Single-value methods wrap one value in a
 * one-element array and reuse the array methods. The int-count overloads reject negative counts
 * and delegate to long overloads that mask the count to an unsigned 32-bit value. The shared
 * throwOnError flag decides whether a short read throws or yields null for array and object
 * results and 0 for primitive scalars.
 */
package com.spire.pdf.packages;

public class BinaryDataStream extends com.spire.pdf.packages.OffsetStream
{
    /**
     * Defaults to true; the readers consult it to choose between throwing on a short read and
     * returning null or 0, and setThrowOnError can change it between calls.
     */
    private boolean throwOnError = true;

    /**
     * Writes a copy of the caller's array rather than the array itself; an empty input passes a
     * zero-length buffer to write.
     */
    public void writeBytes(byte[] array)
    {
        byte[] nativeArray = new byte[array.length];

        ArrayHelper.copy(
            array,
            0,
            nativeArray,
            0,
            nativeArray.length);

        this.write(nativeArray);
    }

    /**
     * Passes ArrayHelper.copy a count of 8 * array.length, eight bytes per double, so dest must be
     * sized by the caller.
     */
    public void doublesToBytes(double[] array, byte[] dest)
    {
        ArrayHelper.copy(
            array,
            0,
            dest,
            0,
            8 * array.length);
    }

    /**
     * Writes b as a one-byte buffer, the same effect as writeByteCopy.
     */
    public void writeByte2(byte b)
    {
        byte[] array = new byte[1];
        array[0] = b;
        this.write(array);
    }

    /**
     * Wraps u so a single value takes the same eight-byte path as writeUInt128s.
     */
    public void writeUInt128(PdfNumber2 u)
    {
        PdfNumber2[] array = new PdfNumber2[1];
        array[0] = u;
        writeUInt128s(array);
    }

    /**
     * A non-negative int is unchanged by the 0xFFFFFFFFL mask, so readShortsLong receives the same
     * count and reads two bytes per element.
     */
    public short[] readShorts(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                StringUnscrambler.unscramble(""),
                StringDecoder.decodeString(""));
        }
        return readShortsLong(length & 0xFFFFFFFFL);
    }

    /**
     * Each pair becomes two four-byte buffers, numerator then denominator, so one Fraction
     * occupies eight bytes in the order readIntPairsLong decodes them.
     */
    public void writeIntPairs(Fraction[] array)
    {
        for (int i = 0; i < array.length; i++)
        {
            Fraction item = array[i];

            // A fresh four-byte buffer per value holds exactly one int from intsToBytes.
            byte[] destEnvelope1 = new byte[4];
            intsToBytes(new int[] { item.getNumerator() }, destEnvelope1);
            byte[] destEnvelope2 = new byte[4];
            intsToBytes(new int[] { item.getDenominator() }, destEnvelope2);

            write(destEnvelope1);
            write(destEnvelope2);
        }
    }

    /**
     * Each value takes eight bytes, getLow first then getHigh, which is the layout readUInt128s
     * splits back with temp[2i] and temp[2i+1].
     */
    public void writeUInt128s(PdfNumber2[] array)
    {
        for (int i = 0; i < array.length; i++)
        {
            PdfNumber2 item = array[i];

            // longsToBytes keeps four bytes per long, so a four-byte buffer fits exactly one
            // converted value.
            byte[] destEnvelope1 = new byte[4];
            longsToBytes(new long[] { item.getLow() }, destEnvelope1);
            
            byte[] destEnvelope2 = new byte[4];
            longsToBytes(new long[] { item.getHigh() }, destEnvelope2);
 
            write(destEnvelope1);
            write(destEnvelope2);
        }
    }

    public int[] readInts(long length)
    {
        // The count is multiplied by four and masked to 32 bits; e.g. 3 ints request 12 bytes.
        byte[] bytes = readBytes((length & 0xFFFFFFFFL) * 4 & 0xFFFFFFFFL);

        int[] result = null;

        if (bytes != null)
        {
            result = bytesToInts(bytes);
        }

        return result;
    }

    /**
     * Sized by integer division, so a 10-byte array gives room for 2 floats, while the full byte
     * count is passed to ArrayHelper.copy.
     */
    public float[] bytesToFloats(byte[] array)
    {
        float[] result = new float[array.length / 4];

        ArrayHelper.copy(
            array,
            0,
            result,
            0,
            array.length);

        return result;
    }

    /**
     * The buffer holds the element count times a TypeSizes entry; intsToUShorts then fills two
     * bytes per element.
     */
    public void writeUShorts(int[] array)
    {
        byte[] buffer = new byte[array.length * TypeSizes.getSizes()[3]];
        intsToUShorts(array, buffer);
        this.write(buffer);
    }

    /**
     * With throwOnError set, a short read already fails inside readBytes with
     * IllegalStateException; with it cleared, readBytes yields null and this returns 0, which a
     * caller cannot tell from a stored zero.
     */
    public float readFloat()
    {
        float[] temp = readFloatsInt(1);
        if (temp != null && temp.length == 1)
        {
            return temp[0];
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(StringUnscrambler.unscramble(""));
            }
            return 0;
        }
    }

    /**
     * Sized for array.length / 8 doubles, so 20 bytes give 2 slots; the copy is given the full
     * byte count.
     */
    public double[] bytesToDoubles(byte[] array)
    {
        double[] result = new double[array.length / 8];

        ArrayHelper.copy(
            array,
            0,
            result,
            0,
            array.length);

        return result;
    }

    public int[] readUShorts(long length)
    {
        int[] result = null;

        // Two bytes per element, e.g. 5 values request 10 bytes, decoded by bytesToUShorts into an
        // int array.
        byte[] bytes = readBytes((length & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL);

        if (bytes != null)
        {
            result = bytesToUShorts(bytes);
        }

        return result;
    }

    /**
     * Takes effect for every later read on this stream, scalar, array and pair readers alike.
     */
    public void setThrowOnError(boolean value)
    {
        this.throwOnError = value;
    }

    /**
     * Negative counts are rejected before any bytes are consumed; each pair then costs eight
     * bytes.
     */
    public Fraction[] readIntPairs(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                StringDecoder.decodeString(""),
                StringUnscrambler.unscramble(""));
        }
        return readIntPairsLong(length & 0xFFFFFFFFL);
    }

    public int[] readUShortsInt(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                StringDecoder.decodeString(""),
                StringUnscrambler.unscramble(""));
        }
        return readUShorts(length & 0xFFFFFFFFL);
    }

    /**
     * Core read behind most typed readers: it succeeds only when read returns exactly the
     * requested count, otherwise it throws IllegalStateException or returns null depending on
     * throwOnError.
     */
    public byte[] readBytes(long length)
    {
        // The buffer is allocated before reading, sized from the low 32 bits of length cast to
        // int.
        byte[] data = new byte[(int)(length & 0xFFFFFFFFL)];
        boolean success = read(data) == (length & 0xFFFFFFFFL);

        if (success)
        {
            return data;
        }
        else
        {
            if (throwOnError)
            {
                // The message is assembled with the requested length placed between two
                // helper-produced strings.
                throw new IllegalStateException(
                     StringHelper.concatAll(
                        StringDecoder.decodeString(""), Uint32Utils.toDisplayString(length), StringUnscrambler.unscramble("")));
            }
            else
            {
                return null;
            }
        }
    }

    /**
     * Reads one four-byte int through readIntsInt; null and 0 handling is the same as readFloat.
     */
    public int readInt()
    {
        int[] temp = this.readIntsInt(1);
        if (temp != null && temp.length == 1)
        {
            return temp[0];
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(StringDecoder.decodeString(""));
            }
            return 0;
        }
    }

    /**
     * Eight bytes per element are read directly with read, then bytesToLongs splits them into two
     * 32-bit halves per element.
     */
    public PdfNumber2[] readUInt128s(long length)
    {
        PdfNumber2[] result = null;

        // Length times 8, masked to 32 bits; e.g. length 2 reads 16 bytes, which decode into four
        // halves.
        byte[] data = new byte[(int)((length & 0xFFFFFFFFL) * 8 & 0xFFFFFFFFL)];
        boolean success = read(data) == data.length;

        if (success)
        {
            long[] temp = bytesToLongs(data);

            result = new PdfNumber2[(int)(length & 0xFFFFFFFFL)];

            for (int i = 0; i < (length & 0xFFFFFFFFL); i++)
            {
                // Element i takes the even half then the odd half, e.g. element 1 takes temp[2]
                // and temp[3].
                result[i] = new PdfNumber2(temp[i * 2], temp[i * 2 + 1]);
            }
        }
        else
        {
            // Unlike readBytes, a short read here raises EndOfDataException quoting the expected
            // byte count; with throwOnError cleared the method returns null.
            if (throwOnError)
            {
                throw new EndOfDataException(StringHelper.concatAll(
                        StringUnscrambler.unscramble(""),
                        IntegerHelper.toString(data.length),
                        StringDecoder.decodeString("")));
            }
        }

        return result;
    }

    /**
     * Packs each value into dest at offset i * 8: the first four bytes of
     * ByteConverter2.longToBytes for the low part, then four for the high part, so dest needs 8 *
     * array.length bytes.
     */
    public void encodeUInt128s(PdfNumber2[] array, byte[] dest)
    {
        for (int i = 0; i < array.length; i++)
        {
            byte[] lower = ByteConverter2.longToBytes(array[i].getLow());
            byte[] higher = ByteConverter2.longToBytes(array[i].getHigh());
            ArrayHelper.copy(lower, 0, dest, i * 8, 4);
            ArrayHelper.copy(higher, 0, dest, i * 8 + 4, 4);
        }
    }

    /**
     * One value, written as two bytes through writeUShorts.
     */
    public void writeUShort(int u)
    {
        int[] array = new int[1];
        array[0] = u;
        writeUShorts(array);
    }

    /**
     * Four bytes per float; floatsToBytes fills the buffer before a single write.
     */
    public void writeFloats(float[] array)
    {
        byte[] buffer = new byte[array.length * 4];
        floatsToBytes(array, buffer);
        this.write(buffer);
    }

    /**
     * Reads one double through readDoubles; null and 0 handling is the same as readFloat.
     */
    public double readDouble()
    {
        double[] temp = readDoubles(1);
        if (temp != null && temp.length == 1)
        {
            return temp[0];
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(StringUnscrambler.unscramble(""));
            }
            return 0;
        }
    }

    /**
     * Reads exactly eight bytes with read, bypassing readBytes, so a short read gives
     * EndOfDataException or, with throwOnError cleared, null.
     */
    public PdfNumber2 readUInt128()
    {
        PdfNumber2 result = null;
        byte[] data = new byte[8];
        boolean success = this.read(data) == 8;
        if (success)
        {
            // The two decoded values go to the constructor in read order, matching writeUInt128s,
            // which writes getLow before getHigh.
            long[] temp = bytesToLongs(data);
            result = new PdfNumber2(temp[0], temp[1]);
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(StringDecoder.decodeString(""));
            }
        }
        return result;
    }

    /**
     * Writes a single pair, eight bytes, through writeIntPairs.
     */
    public void writeIntPair(Fraction p)
    {
        Fraction[] array = new Fraction[1];
        array[0] = p;
        writeIntPairs(array);
    }

    public void writeLongs(long[] array)
    {
        //Length of a single entry * length of the array
        byte[] buffer = new byte[array.length * TypeSizes.getSizes()[4]];

        // longsToBytes stores four bytes per entry into the buffer before the single write.
        longsToBytes(array, buffer);
        this.write(buffer);
    }

    /**
     * After rejecting negative counts, reads through readLargeBytes, which returns a copy of the
     * bytes readBytes produced; readByte uses this path.
     */
    public byte[] readBytesChecked(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                StringUnscrambler.unscramble(""),
                StringDecoder.decodeString(""));
        }
        return readLargeBytes(length & 0xFFFFFFFFL);
    }

    /**
     * Negative counts are rejected; readUInt128s then reads eight bytes per element.
     */
    public PdfNumber2[] readUInt128sInt(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                StringUnscrambler.unscramble(""),
                StringDecoder.decodeString(""));
        }
        return readUInt128s(length & 0xFFFFFFFFL);
    }

    /**
     * Only the first four bytes from ByteConverter2.longToBytes are kept, at offset 4 * i, so
     * entry 2 fills dest[8] to dest[11]; bytesToLongs reads them back four bytes per entry.
     */
    public void longsToBytes(long[] array, byte[] dest)
    {
        for (int i = 0; i < array.length; i++)
        {
            byte[] byteArray = ByteConverter2.longToBytes(array[i]);
            dest[4 * i + 0] = byteArray[0];
            dest[4 * i + 1] = byteArray[1];
            dest[4 * i + 2] = byteArray[2];
            dest[4 * i + 3] = byteArray[3];
        }
    }

    /**
     * Passes 2 * array.length as the count, two bytes per short.
     */
    public void shortsToBytes(short[] array, byte[] dest)
    {
        ArrayHelper.copy(
            array,
            0,
            dest,
            0,
            2 * array.length);
    }

    /**
     * Sized by a TypeSizes entry per element and filled by shortsToBytes.
     */
    public void writeShortArray(short[] array)
    {
        byte[] buffer = new byte[array.length * TypeSizes.getSizes()[8]];

        shortsToBytes(array, buffer);
        this.write(buffer);
    }

    /**
     * Negative counts are rejected; readFloatsLong then reads four bytes per float.
     */
    public float[] readFloatsInt(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                StringUnscrambler.unscramble(""),
                StringDecoder.decodeString(""));
        }
        return readFloatsLong(length & 0xFFFFFFFFL);
    }

    /**
     * sourceBigEndian is handed to OffsetStream unchanged along with the source.
     */
    public BinaryDataStream(StreamBase src, boolean sourceBigEndian)
    {
        super(src, sourceBigEndian);
    }

    /**
     * Passes 4 * array.length as the count, four bytes per float.
     */
    public void floatsToBytes(float[] array, byte[] dest)
    {
        ArrayHelper.copy(
            array,
            0,
            dest,
            0,
            4 * array.length);
    }

    /**
     * Uses the OffsetStream constructor that takes only the source.
     */
    public BinaryDataStream( StreamBase src)
    {
        super(src);
    }

    /**
     * Reads eight bytes directly; the two ints go to Fraction in read order, the order
     * writeIntPairs writes numerator then denominator. A short read throws EndOfDataException or
     * returns null.
     */
    public Fraction readIntPair()
    {
        Fraction result = null;
        byte[] data = new byte[8];
        boolean success = this.read(data) == 8;
        if (success)
        {
            int[] temp = bytesToInts(data);
            result = new Fraction(temp[0], temp[1]);
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(
                        StringUnscrambler.unscramble("")
                       );
            }
        }

        return result;
    }

    /**
     * One value, four bytes, through writeLongs and longsToBytes.
     */
    public void writeLong(long v)
    {
        long[] array = new long[1];
        array[0] = v;
        writeLongs(array);
    }

    /**
     * Reads two bytes through readUShortsInt; null and 0 handling is the same as readFloat.
     */
    public int readUShort()
    {
        int[] temp = readUShortsInt(1);
        if (temp != null && temp.length == 1)
        {
            return temp[0];
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(StringDecoder.decodeString(""));
            }
            return 0;
        }
    }

    /**
     * Sized by a TypeSizes entry per double and filled by doublesToBytes.
     */
    public void writeDoubles(double[] array)
    {
        byte[] buffer = new byte[array.length * TypeSizes.getSizes()[12]];

        doublesToBytes(array, buffer);
        this.write(buffer);
    }

    /**
     * Decodes two bytes per entry from offset i * 2; with an odd length the last byte is skipped,
     * e.g. 5 bytes give 2 values from bytes 0-1 and 2-3.
     */
    public int[] bytesToUShorts(byte[] array)
    {
        int[] result = new int[array.length / 2];

        for (int i = 0; i < array.length / 2; i++)
        {
            result[i] = ByteConverter2.bytesToUShort(array, i * 2);
        }

        return result;
    }

    public Fraction[] readIntPairsLong(long length)
    {
        // Eight bytes per pair, masked to 32 bits; e.g. 3 pairs read 24 bytes.
        byte[] data = new byte[(int)((length & 0xFFFFFFFFL) * 8 & 0xFFFFFFFFL)];
        Fraction[] result = null;
        boolean success = read(data) == data.length;

        if (success)
        {
            int[] temp = bytesToInts(data);
            result = new Fraction[(int)(length & 0xFFFFFFFFL)];
            for (int i = 0; i < (length & 0xFFFFFFFFL); i++)
            {
                // Pair i takes ints 2i and 2i+1 of the decoded block.
                result[i] = new Fraction(temp[i * 2], temp[i * 2 + 1]);
            }
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(
                    StringHelper.concatAll(
                        StringUnscrambler.unscramble(""),
                        IntegerHelper.toString(data.length),
                        StringDecoder.decodeString("")
                        ));
            }
        }

        return result;
    }

    /**
     * Passes 4 * array.length as the count, four bytes per int.
     */
    public void intsToBytes(int[] array, byte[] dest)
    {
        ArrayHelper.copy(
            array,
            0,
            dest,
            0,
            4 * array.length);
    }

    /**
     * Writes a one-byte buffer, the same effect as writeByte2.
     */
    public void writeByteCopy(byte b)
    {
        byte[] dest = new byte[1];
        dest[0] = b;
        this.write(dest);
    }

    /**
     * Keeps the first two bytes of ByteConverter2.intToBytes for each int, at offset i * 2, so
     * dest needs 2 * array.length bytes.
     */
    public void intsToUShorts(int[] array, byte[] dest)
    {
        for (int i = 0; i < array.length; i++)
        {
            byte[] array2 = ByteConverter2.intToBytes(array[i]);
            dest[i * 2 + 0] = array2[0];
            dest[i * 2 + 1] = array2[1];
        }
    }

    /**
     * Negative counts are rejected; readDoublesLong then reads eight bytes per double.
     */
    public double[] readDoubles(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                StringUnscrambler.unscramble(""),
                StringDecoder.decodeString(""));
        }
        return readDoublesLong(length & 0xFFFFFFFFL);
    }

    /**
     * Returns the readBytes buffer itself, without the extra copy readBytesChecked makes;
     * readByte2 uses this path.
     */
    public byte[] readByteBlock(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                StringUnscrambler.unscramble(""),
                StringDecoder.decodeString(""));
        }
        return readBytes(length & 0xFFFFFFFFL);
    }

    /**
     * Sized by a TypeSizes entry per int and filled by intsToBytes.
     */
    public void writeInts(int[] array)
    {
       byte[] buffer = new byte[array.length * TypeSizes.getSizes()[9]];
       intsToBytes(array, buffer);
       this.write( buffer );
    }

    public void writeFloat(float v)
    {
        float[] array = new float[1];
        array[0] = v;
        writeFloats(array);
    }

    /**
     * Sized for array.length / 2 shorts; the copy is given the full byte count.
     */
    public short[] bytesToShorts(byte[] array)
    {
        short[] result = new short[array.length / 2];

        ArrayHelper.copy(
            array,
            0,
            result,
            0,
            array.length);

        return result;
    }

    public void writeShort(short s)
    {
        short[] array = new short[1];
        array[0] = s;
        writeShortArray(array);
    }

    /**
     * Negative counts are rejected; readLongsLong then reads four bytes per element.
     */
    public long[] readLongs(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                StringUnscrambler.unscramble(""),
                StringDecoder.decodeString(""));
        }
        return readLongsLong(length & 0xFFFFFFFFL);
    }

    /**
     * Reads through readBytes, so throwOnError governs failure; on success it returns a separate
     * array holding the same bytes, or null when readBytes returned null.
     */
    public byte[] readLargeBytes(long length)
    {
        byte[] b = readBytes(length);
        byte[] result = null;
        if (b != null)
        {
            result = new byte[(int)(length & 0xFFFFFFFFL)];
            // Counts up to Integer.MAX_VALUE are copied with one ArrayHelper.copy call.
            if ((length & 0xFFFFFFFFL) <= Integer.MAX_VALUE)
            {
                ArrayHelper.copy(
                    b,
                    0,
                    result,
                    0,
                    (int)(length & 0xFFFFFFFFL));
            }
            else
            {
                ArrayHelper.copy(
                    b,
                    0,
                    result,
                    0,
                    Integer.MAX_VALUE);
                // Copy the bytes beyond the first Integer.MAX_VALUE one by one
                long remaining = ((length & 0xFFFFFFFFL) - Integer.MAX_VALUE) & 0xFFFFFFFFL;
                // Resumes right after the bulk-copied prefix.
                long index = Integer.MAX_VALUE;
                for (long count = 0; (count & 0xFFFFFFFFL) < (remaining & 0xFFFFFFFFL); count++)
                {
                    result[(int)index] = b[(int)index];
                    index++;
                }
            }
        }
        return result;
    }

    /**
     * Returns the byte signed, -128 to 127; null and 0 handling is the same as readFloat.
     */
    public byte readByte2()
    {
        byte[] temp = readByteBlock(1);
        if (temp != null && temp.length == 1)
        {
            return temp[0];
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(StringUnscrambler.unscramble(""));
            }
            return 0;
        }
    }

    public int readByte()
    {
        byte[] temp = readBytesChecked(1);
        if (temp != null && temp.length == 1)
        {
            // Masking with 0xFF turns a stored 0xFE into 254 rather than -2, so the result ranges
            // 0 to 255.
            return temp[0] & 0xFF;
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(StringDecoder.decodeString(""));
            }
            return 0;
        }
    }

    public double[] readDoublesLong(long length)
    {
        // Eight bytes per double; e.g. 2 doubles read 16 bytes.
        byte[] bytes = readBytes((length & 0xFFFFFFFFL) * 8 & 0xFFFFFFFFL);

        double[] result = null;

        if (bytes != null)
        {
            result = bytesToDoubles(bytes);
        }

        return result;
    }

    /**
     * One value, four bytes, through writeInts.
     */
    public void writeInt(int v)
    {
        int[] array = new int[1];
        array[0] = v;
         writeInts( array );
    }

    public float[] readFloatsLong(long length)
    {
        // Four bytes per float; e.g. 3 floats read 12 bytes.
        byte[] bytes = readBytes((length & 0xFFFFFFFFL) * 4 & 0xFFFFFFFFL);
        float[] result = null;

        if (bytes != null)
        {
            result = bytesToFloats(bytes);
        }

        return result;
    }

    /**
     * Sized for array.length / 4 ints; readInts, readIntPair and readIntPairsLong all decode
     * through here.
     */
    public int[] bytesToInts(byte[] array)
    {
        int[] result = new int[array.length / 4];

        ArrayHelper.copy(
            array,
            0,
            result,
            0,
            array.length);

        return result;
    }

    /**
     * Reads one four-byte entry through readLongs, decoded by bytesToLongs; null and 0 handling is
     * the same as readFloat.
     */
    public long readLong()
    {
        long[] temp = readLongs(1);
        if (temp != null && temp.length == 1)
        {
            return temp[0];
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(StringUnscrambler.unscramble(""));
            }
            return 0;
        }
    }

    public long[] bytesToLongs(byte[] array)
    {
        // Each entry is read as an unsigned 32-bit value
        long[] result = new long[array.length / 4];

        for (int i = 0; i < result.length; i++)
        {
            // Entry i comes from bytes 4i to 4i+3; bytes past the last multiple of four are not
            // decoded.
            result[i] = ByteConverter2.bytesToUInt32(array, i * 4);
        }

        return result;
    }

    public long[] readLongsLong(long length)
    {
        // Four bytes per element, the width longsToBytes writes; e.g. 3 longs read 12 bytes.
        byte[] bytes = readBytes((length & 0xFFFFFFFFL) * 4 & 0xFFFFFFFFL);

        long[] result = null;

        if (bytes != null)
        {
            result = bytesToLongs(bytes);
        }

        return result;
    }

    public boolean isThrowOnError()
    {
        return throwOnError;
    }

    public short[] readShortsLong(long length)
    {
        // Two bytes per short; e.g. 4 shorts read 8 bytes.
        byte[] bytes = readBytes((length & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL);

        short[] result = null;

        if (bytes != null)
        {
            result = bytesToShorts(bytes);
        }

        return result;
    }

    /**
     * Negative counts are rejected; readInts then reads four bytes per int.
     */
    public int[] readIntsInt(int length)
    {
        if (length < 0)
        {
            throw new ArgumentOutOfRangeException2(
                StringDecoder.decodeString(""),
                StringUnscrambler.unscramble(""));
        }
        return readInts(length & 0xFFFFFFFFL);
    }

    public void writeDouble(double v)
    {
        double[] array = new double[1];
        array[0] = v;
        writeDoubles(array);
    }

    /**
     * Reads two bytes through readShorts; null and 0 handling is the same as readFloat.
     */
    public short readShort()
    {
        short[] temp = readShorts(1);

        if (temp != null && temp.length == 1)
        {
            return temp[0];
        }
        else
        {
            if (throwOnError)
            {
                throw new EndOfDataException(StringDecoder.decodeString(""));
            }
            return 0;

        }
    }
}
