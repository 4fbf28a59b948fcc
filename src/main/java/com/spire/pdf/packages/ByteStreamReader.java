/*
 * Reads little-endian binary values and charset-decoded text from a StreamBase. Fixed-size readers
 * call readFully, which fills the shared buffer from index 0, and then build the value from its
 * first bytes, so each typed read overwrites the bytes of the one before. Character reads go
 * through decodeChars, which feeds the charset one byte at a time. readString instead decodes
 * length-prefixed chunks with the decoder built in the constructor. release can close the source
 * and clears the fields, after which the guarded methods throw.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

public class ByteStreamReader
        implements Disposable {

    private StreamBase source;
    /**
     * Scratch bytes for readFully and decodeChars. readFully rejects any length above its size,
     * and growBuffer enlarges it when one character needs more bytes.
     */
    private byte[] buffer;
    private static final boolean TRACE = false;

    /**
     * Created once from the constructor's charset and used only by readString, so a later charset
     * swap does not reach it.
     */
    private AbstractCodec charDecoder;
    private boolean closed;
    private char[] charBuffer;
    private CodePage2 charset;
    private static final int CHAR_BUFFER_SIZE = 128;
    /**
     * Chunk buffer for readString, allocated on its first call with CHAR_BUFFER_SIZE bytes.
     */
    private byte[] byteBuffer;

    public void close()
    {
        this.release(true);
        this.closed = true;
    }

    public ByteStreamReader(StreamBase source, CodePage2 charset) {
        if (source == null || charset == null) {
            throw new NullArgumentException(ErrorMessages22.message(""));
        }
        if (!source.canRead()) {
            throw new ArgumentException2(StringDecoder.decodeString(""));
        }
        this.source = source;
        this.charset = charset;
        this.charDecoder = charset.createDecoder();
        int maxBytesPerChar = charset.getMaxByteCount(1);
        // At least 16 bytes, so readUuid's 16-byte read passes readFully's size check. It is also
        // at least one character's maximum byte count.
        this.buffer = new byte[Math.max(16, maxBytesPerChar)];
    }


    // Feeds the decoder one byte at a time until it yields a character; bytePosition[0] counts the bytes consumed.
    private int decodeChars(char[] dest, int offset, int length, int[] bytePosition) {
        int charsWritten = 0;
        int bufferPosition;
        bytePosition[0] = 0;
        block8:
        while (charsWritten < length) {
            // Each character starts from an empty buffer, and bytes are added until the charset
            // yields something other than a lone replacement character.
            int bytesInBuffer = 0;
            boolean possibleReplacementFound = false;
            boolean replacementDecoded = false;
            while (true) {
                int decoded;
                // growBuffer grows to exactly the requested size, so this write lands on the last
                // slot.
                this.growBuffer(bytesInBuffer + 1);
                bufferPosition = source.readByte();
                // End of stream stops decoding at once. The characters counted so far are
                // returned, and any pending partial bytes are dropped.
                if (bufferPosition == -1) break block8;
                this.buffer[bytesInBuffer++] = (byte)(bufferPosition & 0xFF);
                bytePosition[0] = bytePosition[0] + 1;
                decoded = charset.decodeToChars(this.buffer, 0, bytesInBuffer, dest, offset + charsWritten);
                // A single U+FFFD may mean the byte sequence is still incomplete, so another byte
                // is read before anything is counted.
                if (decoded == 1 && dest[offset + charsWritten] == '\ufffd') {
                    possibleReplacementFound = true;
                    continue;
                }
                if (decoded > 0) {
                    // When an earlier step in this character decoded nothing after a replacement
                    // had been seen, the count rises by two instead of one.
                    if (replacementDecoded) {
                        ++charsWritten;
                    }
                    ++charsWritten;
                    continue block8;
                }
                // Only a zero-character result that follows a replacement sets replacementDecoded.
                // Every other case just reads the next byte.
                if (decoded != 0 || bytesInBuffer <= 0 || !possibleReplacementFound) continue;
                replacementDecoded = true;
                possibleReplacementFound = false;
            }
        }
        return charsWritten;
    }

    public int read() {
        if (charBuffer == null) {
            charBuffer = new char[CHAR_BUFFER_SIZE];
        }
        // Returns -1 when no character could be decoded before the end of the stream.
        return readChars(charBuffer, 0, 1) == 0 ? -1 : charBuffer[0];
    }

    public void readFully(int len) {
        // The capacity check runs first. After release, buffer is null, so this check is skipped
        // and the closed check below throws instead.
        if (buffer != null && len > buffer.length) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        if (closed) {
            throw new ClosedStreamException(ErrorMessages22.message(""), StringDecoder.decodeString(""));
        }
        if (source == null) {
            throw new FileOperationException(ErrorMessages22.message(""));
        }
        int totalBytesRead;
        int bytesRead;

        for (totalBytesRead = bytesRead = 0;
             totalBytesRead < len;
             totalBytesRead += bytesRead) {

            // Partial reads are retried for the remainder. A read that returns 0 before len bytes
            // arrive raises CMapParseException.
            if ((bytesRead = source.read(buffer, totalBytesRead, len - totalBytesRead)) == 0) {
                throw new CMapParseException();
            }
        }
    }

    public char[] readCharsWithCharset(int length, CodePage2 charset) {
        assert (charset != null);
        CodePage2 oldCharset = this.charset;
        // The charset is swapped only for this call, which changes what decodeChars uses.
        // readString still decodes with the decoder made in the constructor.
        this.charset = charset;
        char[] chars = readCharArray(length);
        this.charset = oldCharset;
        return chars;
    }

    public byte[] readBytes(int length) {
        if (source == null) {
            if (closed) {
                throw new ClosedStreamException(StringDecoder.decodeString(""), ErrorMessages22.message(""));
            }
            throw new FileOperationException(StringDecoder.decodeString(""));
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException2(ErrorMessages22.message(""));
        }
        int offset;
        byte[] targetBuffer = new byte[length];
        int bytesRead = 0;
        int totalBytesRead = 0;
        // Stops when the length is reached or a read returns 0. A short stream yields a shorter
        // array: asking for 10 bytes with 6 left returns 6 bytes.
        while (totalBytesRead < length && (bytesRead = source.read(targetBuffer, totalBytesRead, length - totalBytesRead)) != 0) {
            totalBytesRead += bytesRead;
        }
        offset = totalBytesRead;
        if (offset != length) {
            byte[] result = new byte[offset];
            ArrayUtil.copy(ArrayUtil.wrap(targetBuffer), 0, ArrayUtil.wrap(result), 0, offset);
            return result;
        }
        return targetBuffer;
    }

    @Override
    public void dispose () {
        release(true);
    }

    public long readLong() {
        long l1 = readUnsignedInt();
        long l2 = readUnsignedInt();
        // The first unsigned int is the low half, so the words 0x1 then 0x2 give
        // 0x0000000200000001.
        return l2<<32 | l1;
    }


    public short readShort() {
        this.readFully(2);
        // Little-endian: the bytes 0x34, 0x12 give 0x1234, and values from 0x8000 upward become
        // negative.
        return (short)(this.buffer[0] & 0xFF | (this.buffer[1] & 0xFF) << 8);
    }

    // Reads a 16-bit value that is not used.
    public void skipShort() {
        this.readFully(2);
    }

    public int peekChar() {
        if (source == null) {
            if (closed) {
                throw new ClosedStreamException(StringDecoder.decodeString(""), ErrorMessages22.message(""));
            }
            throw new FileOperationException(StringDecoder.decodeString(""));
        }
        // Peeking has to rewind afterwards, so a non-seekable source returns -1 without reading.
        if (!source.canSeek())
            return -1;
        char[] temp = new char[1];
        int[] bytesUsed  = new int[1];
        int length = decodeChars(temp, 0, 1, bytesUsed);
        int promote = bytesUsed[0];
        // step back over the bytes consumed while decoding
        source.setPosition(source.getPosition() - promote);
        if (length == 0) return -1;
        return temp[0];
    }

    public ByteStreamReader(StreamBase source) {
        this(source, CodePage2.getDefault());
    }
    public byte readByte() {
        readFully(1);
        return buffer[0];
    }

    public byte readByteRaw() {
        readFully(1);
        return buffer[0];
    }

    public boolean readBoolean() {
        return readByteRaw() != 0;
    }

    public FixedDecimal readUuid() {
        // The sixteen bytes become four little-endian ints, kept in stream order and passed to
        // FixedDecimal.
        readFully(0x10);
        int x =  buffer[0] & 0xFF
                | (buffer[1] & 0xFF) << 8
                | (buffer[2] & 0xFF) << 16
                | (buffer[3] & 0xFF) << 24;
        int x2 =  buffer[4] & 0xFF
                | (buffer[5] & 0xFF) << 8
                | (buffer[6] & 0xFF) << 16
                | (buffer[7] & 0xFF) << 24;
        int x3 =  buffer[8] & 0xFF
                | (buffer[9] & 0xFF) << 8
                | (buffer[10] & 0xFF) << 16
                | (buffer[11] & 0xFF) << 24;
        int x4 =  buffer[12] & 0xFF
                | (buffer[13] & 0xFF) << 8
                | (buffer[14] & 0xFF) << 16
                | (buffer[15] & 0xFF) << 24;
        int[] values = { x, x2, x3, x4 };
        return new FixedDecimal(values);
    }

    public int readInt() {
        readFully(4);
        return buffer[0] & 0xFF
                | (buffer[1] & 0xFF) << 8
                | (buffer[2] & 0xFF) << 16
                | (buffer[3] & 0xFF) << 24;
    }

    private void growBuffer(int desiredSize) {
        // Grows only when the buffer is no longer than desiredSize, and keeps the existing bytes.
        if (buffer.length <= desiredSize) {
            byte[] newBuffer = new byte[desiredSize];
            ArrayUtil.copy(ArrayUtil.wrap(buffer), 0, ArrayUtil.wrap(newBuffer), 0, buffer.length);
            buffer = newBuffer;
        }
    }


    public int readChars(char[] dest, int offset, int charsToRead) {
        if (source == null) {
            if (closed) {
                throw new ClosedStreamException(ErrorMessages22.message(""), StringDecoder.decodeString(""));
            }
            throw new FileOperationException(ErrorMessages22.message(""));
        }
        if (dest == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException2(ErrorMessages22.message(""));
        }
        if (charsToRead < 0) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        // dest must have charsToRead free slots from offset onward.
        if (dest.length - offset < charsToRead) {
            throw new ArgumentException2(ErrorMessages22.message(""));
        }
        int[] bytesRead = new int[1];
        return decodeChars(dest, offset, charsToRead, bytesRead);
    }

    public StreamBase getSource() {
        return source;
    }

    public StreamBase getBaseStream() {
        return source;
    }

    public int readInto(byte[] tempBuffer, int offset, int length) {
        if (this.source == null) {
            if (this.closed) {
                throw new ClosedStreamException(StringDecoder.decodeString(""), ErrorMessages22.message(""));
            }
            throw new FileOperationException(StringDecoder.decodeString(""));
        }
        if (tempBuffer == null) {
            throw new NullArgumentException(ErrorMessages22.message(""));
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        if (length < 0) {
            throw new ArgumentOutOfRangeException2(ErrorMessages22.message(""));
        }
        if (tempBuffer.length - offset < length) {
            throw new ArgumentException2(StringDecoder.decodeString(""));
        }
        // A single read, which may return fewer than length bytes.
        return this.source.read(tempBuffer, offset, length);
    }


    public char readChar() {
        // readCharArray throws CMapParseException when nothing is decoded, so temp holds exactly
        // one char here.
        char[] temp = readCharArray(1);
        assert temp.length == 1;
        return temp[0];
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    public int readUnsignedShort() {
        readFully(2
        );
        return buffer[0] & 0xFF
                | (buffer[1] & 0xFF) << 8;
    }


    public char[] readCharArray(int count) {
        if (count < 0) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));

        }
        // A count of zero returns an empty array without touching the stream.
        if (count == 0) return new char[0];
        char[] temp = new char[count];
        int read = readChars(temp, 0, count);
        if (read == 0) throw new CMapParseException();
        // If fewer chars were decoded than requested, they are copied into a trimmed array.
        if (read != temp.length) {
            char[] result = new char[read];
            ArrayUtil.copyRange(ArrayUtil.wrap(temp), 0, ArrayUtil.wrap(result), 0, read);
            return result;
        }
        return temp;
    }

    public void setStream(InputStream stream) {
        this.source = StreamBase.fromInputStream(stream);
    }

    public String readString() {

        // The prefix counts bytes, not characters.
        int lengthInBytes = readVarInt();
        if (lengthInBytes < 0) {
            throw new FileOperationException(ErrorMessages22.message(""));
        }
        if (lengthInBytes == 0) {
            return StringHelper.EMPTY_STRING;
        }

        if (byteBuffer == null) {
            // Both buffers are allocated together on first use. charBuffer is sized by
            // getMaxByteCount(128), which replaces any smaller array set up by read.
            charBuffer = new char[charset.getMaxByteCount(128)
                    ];
            byteBuffer = new byte[CHAR_BUFFER_SIZE];
        }

        TextBuilder tb = null;

        do {
            // Reads at most 128 bytes per pass, so a 300-byte string is read in chunks of 128, 128
            // and 44.
            int bytesToRead = Math.min(CHAR_BUFFER_SIZE, lengthInBytes);

            int bytesRead = source.read(byteBuffer, 0, bytesToRead
            );
            // A read of zero bytes before the prefix length is reached raises CMapParseException.
            if (bytesRead == 0) { throw new CMapParseException(); }

            int charsWritten = charDecoder.convertToChars(byteBuffer, 0, bytesRead, charBuffer, 0);
            // A string that fits in one chunk is returned directly, without building a
            // TextBuilder.
            if (tb == null && bytesToRead == lengthInBytes) {
                return StringHelper.charsToString(charBuffer, 0, charsWritten);
            }

            if (tb == null) { tb = new TextBuilder(lengthInBytes); }
            tb.appendCharRange(charBuffer, 0, charsWritten);
            lengthInBytes -= bytesToRead;
        }
        while (lengthInBytes > 0);
        return tb.toString();
    }

    public void release(boolean stream) {
        // The source is closed only when stream is true. The fields are cleared and closed is set
        // either way.
        if (stream) {
            if (this.source != null) {
                source.close();
            }
        }
        closed = true;
        buffer = null;
        charset = null;
        this.source = null;
        charBuffer = null;
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }



    public long readLongBytes() {
        readFully(8);
        long x1 = buffer[0] & 0xFF
                | (buffer[1] & 0xFF) << 8
                | (buffer[2] & 0xFF) << 16
                | (buffer[3] & 0xFF) << 24;
        long x2 = buffer[4] & 0xFF
                | (buffer[5] & 0xFF) << 8
                | (buffer[6] & 0xFF) << 16
                | (buffer[7] & 0xFF) << 24;
        long mask = 0xFFFFFFFFL;
        // The int expressions sign-extend when bit 31 is set, and the mask strips that before
        // combining. The result matches readLong.
        return (x2&mask)<<32| (x1&mask);
    }

    // 7 bits per byte, low bits first; at most five bytes
    public int readVarInt() {
        int data = 0;
        int shift = 0;
        int i = 0;
        for (; i < 5; i++) {
            // readByteRaw returns a signed byte. The & 0xFF mask restores 0–255 before the
            // continuation bit is tested.
            int data1 = readByteRaw();
            int data2 = data1 & 0xFF;
            int data3 = data2 & 0x7F;
            // Example: bytes 0xAC 0x02 give 0x2C | 2 << 7 = 44 + 256 = 300.
            data |= data3 << shift;
            shift += 7;
            data1 &= 0xFF;

            if ((data1 & 0x80)==0) {
                break;
            }
        }
        // A break leaves i at 4 or lower. i reaches 5 only when the fifth byte still has its
        // continuation bit set.
        if (i >= 5) {
            throw new FormatException2(ErrorMessages22.message(""));
        }
        return data;
    }



}
