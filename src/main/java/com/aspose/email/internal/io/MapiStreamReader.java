/*
 * Decodes little-endian integers, floats, GUIDs, characters and length-prefixed strings from a
 * library Stream. Fixed-size values go through fill, which gathers their bytes into one shared
 * buffer and throws at the end of the stream, while readBytes may return a short array instead.
 * Text is decoded with the encoding given at construction, UTF-8 by default. dispose closes the
 * stream unless leaveOpen was set, then drops it so later reads fail on null.
 */
package com.aspose.email.internal.io;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/// <summary>
/// Reads little-endian primitive values, byte arrays and strings from a stream (.NET System.IO.BinaryReader).
/// Reading past the end throws an EndOfStreamException-like IllegalStateException.
/// </summary>
public class MapiStreamReader {
    private Stream stream;
    private final EncodingProvider encoding;
    private final boolean leaveOpen;
    /**
     * This is scratch space for fill, and the widest fixed value read here is 8 bytes.
     */
    private final byte[] buffer = new byte[16];

    public MapiStreamReader(Stream stream) {
        this(stream, EncodingProvider.getUtf8(), false);
    }

    public MapiStreamReader(Stream stream, EncodingProvider encoding) {
        this(stream, encoding, false);
    }

    public MapiStreamReader(Stream stream, EncodingProvider encoding, boolean leaveOpen) {
        if (stream == null) {
            throw new IllegalArgumentException("input");
        }
        this.stream = stream;
        this.encoding = encoding;
        this.leaveOpen = leaveOpen;
    }

    public Stream getBaseStream() {
        return stream;
    }

    public Stream getStream() {
        return stream;
    }

    public void close() {
        dispose();
    }

    public void dispose() {
        if (stream != null && !leaveOpen) {
            stream.close();
        }
        stream = null;
    }

    private void fill(int count) {
        int done = 0;
        // Stream.read may return fewer bytes than asked, so the loop keeps reading until count
        // bytes arrive. A read of zero or less means the end of the stream and throws.
        while (done < count) {
            int n = stream.read(buffer, done, count - done);
            if (n <= 0) {
                throw new IllegalStateException("Unable to read beyond the end of the stream.");
            }
            done += n;
        }
    }

    public int read(byte[] bytes, int offset, int count) {
        return stream.read(bytes, offset, count);
    }

    /// <summary>The next byte without consuming it, or -1 at the end.</summary>
    public int peek() {
        // Without seeking the byte cannot be put back, so a non-seekable stream reports -1 even
        // when data remains.
        if (!stream.canSeek()) {
            return -1;
        }
        long position = stream.getPosition();
        int b = stream.readByte();
        stream.setPosition(position);
        return b;
    }

    public int peekChar() {
        return peek();
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public byte readByte() {
        int b = stream.readByte();
        if (b < 0) {
            throw new IllegalStateException("Unable to read beyond the end of the stream.");
        }
        return (byte) b;
    }

    public byte readSByte() {
        return readByte();
    }

    public byte[] readBytes(int count) {
        byte[] result = new byte[count];
        int done = 0;
        while (done < count) {
            // Unlike fill, running out of data stops quietly: asking for 10 bytes with 4 left
            // returns a 4-byte array.
            int n = stream.read(result, done, count - done);
            if (n <= 0) {
                break;
            }
            done += n;
        }
        if (done < count) {
            byte[] shorter = new byte[done];
            System.arraycopy(result, 0, shorter, 0, done);
            return shorter;
        }
        return result;
    }

    public short readInt16() {
        fill(2);
        // The low byte comes first, so bytes 0x34 0x12 give 0x1234. The 0xFF masks keep a byte
        // such as 0x80 from sign-extending.
        return (short) ((buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8);
    }

    public short readShort() {
        return readInt16();
    }

    /// <summary>Skips a two-byte field (the length of a long-form DER header).</summary>
    public void skipHeader() {
        readInt16();
    }

    public int readUInt16() {
        return readInt16() & 0xFFFF;
    }

    public char readChar16() {
        return (char) readUInt16();
    }

    public int readInt32() {
        fill(4);
        return (buffer[0] & 0xFF) | (buffer[1] & 0xFF) << 8 | (buffer[2] & 0xFF) << 16 | (buffer[3] & 0xFF) << 24;
    }

    public int readInt() {
        return readInt32();
    }

    public int readFieldValue() {
        return readInt32();
    }

    public int readTrailerValue() {
        return readInt32();
    }

    public long readUInt32() {
        return readInt32() & 0xFFFFFFFFL;
    }

    public long readChecksum() {
        return readUInt16();
    }

    public long readInt64() {
        fill(8);
        // Each half is built in long arithmetic with 0xFFL masks, so bit 31 of the low half does
        // not spread into the high half.
        long lo = (buffer[0] & 0xFFL) | (buffer[1] & 0xFFL) << 8 | (buffer[2] & 0xFFL) << 16 | (buffer[3] & 0xFFL) << 24;
        long hi = (buffer[4] & 0xFFL) | (buffer[5] & 0xFFL) << 8 | (buffer[6] & 0xFFL) << 16 | (buffer[7] & 0xFFL) << 24;
        return lo | hi << 32;
    }

    public long readUInt64() {
        return readInt64();
    }

    public long readEightBytes() {
        return readInt64();
    }

    public float readSingle() {
        return Float.intBitsToFloat(readInt32());
    }

    public double readDouble() {
        return Double.longBitsToDouble(readInt64());
    }

    public Guid readGuid() {
        return new Guid(readBytes(16));
    }

    /// <summary>Reads one character in the reader's encoding.</summary>
    public char readChar() {
        // The code page decides how many bytes make one character: 1200 reads a little-endian
        // 16-bit unit, 1201 reads one and swaps its bytes, 65001 counts continuation bytes from
        // the lead byte, and any other code page reads a single byte.
        int cp = encoding.getCodePage();
        if (cp == 1200) {
            return (char) readUInt16();
        }
        if (cp == 1201) {
            int v = readUInt16();
            return (char) (((v & 0xFF) << 8) | (v >> 8));
        }
        if (cp == 65001) {
            int first = readByte() & 0xFF;
            // Lead bytes of 0xF0 and up take 3 more bytes, 0xE0 and up take 2, 0xC0 and up take 1,
            // and others take none. For 0xE2, three bytes are read and decoded, and the first char
            // of the result is returned.
            int extra = first >= 0xF0 ? 3 : first >= 0xE0 ? 2 : first >= 0xC0 ? 1 : 0;
            byte[] bytes = new byte[extra + 1];
            bytes[0] = (byte) first;
            for (int i = 1; i <= extra; i++) {
                bytes[i] = readByte();
            }
            return encoding.getString(bytes).charAt(0);
        }
        return encoding.getString(new byte[]{readByte()}).charAt(0);
    }

    public char[] readChars(int count) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = readChar();
        }
        return chars;
    }

    /// <summary>Reads a string prefixed by its byte length, a 7-bit encoded integer (.NET BinaryReader.ReadString).</summary>
    public String readString() {
        // The prefix counts bytes, not characters, and a stream that ends early gives a shorter
        // array rather than an error.
        int length = read7BitEncodedInt();
        return encoding.getString(readBytes(length));
    }

    public int read7BitEncodedInt() {
        int result = 0;
        int shift = 0;
        byte b;
        do {
            // Five groups of 7 bits cover 32 bits, so a sixth group would reach shift 35 and is
            // refused. For example, 0x96 0x01 gives 0x16 plus 1 shifted left by 7, which is 150.
            if (shift == 35) {
                throw new IllegalStateException("Too many bytes in what should have been a 7 bit encoded Int32.");
            }
            b = readByte();
            result |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return result;
    }

    public void skip(int count) {
        // Moves count bytes from the current position (origin 1) without reading them.
        stream.seek(count, 1);
    }
}
