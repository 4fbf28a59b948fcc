package com.spire.pdf.packages;

/**
 * The bit writer of a JPEG encoder's entropy-coded data (ITU T.81, F.1.2.3): packs codes most
 * significant bit first, stuffs a zero byte after each 0xFF data byte, pads the last byte with
 * one bits, and writes markers on the stream it wraps.
 */
public class RateLimiter {
    private final ShortBinaryWriter stream;
    private int buffer;
    private int bitCount;

    public RateLimiter(ShortBinaryWriter stream) {
        this.stream = stream;
    }

    /** The stream the coded data and the table segments go to. */
    public ShortBinaryWriter getStream() {
        return stream;
    }

    /** Writes the low length bits of code. */
    public void writeBits(int code, int length) {
        if (length <= 0) {
            return;
        }
        // The mask keeps higher bits of code out of the buffer. At most 7 bits are held between
        // calls, so length up to 24 keeps the shift within an int.
        code &= (1 << length) - 1;
        buffer = (buffer << length) | code;
        bitCount += length;
        while (bitCount >= 8) {
            // For example, 5 held bits plus 5 new ones give one byte out and 2 bits kept.
            int value = (buffer >> (bitCount - 8)) & 0xFF;
            emitByte(value);
            bitCount -= 8;
        }
        buffer &= (1 << bitCount) - 1;
    }

    /** Pads the bits still held with one bits to a whole byte and writes it. */
    public void flush() {
        if (bitCount > 0) {
            // The mask leaves exactly the missing bits, all ones. For example, 3 held bits get 5
            // one bits.
            writeBits(0x7F, 8 - bitCount);
        }
        buffer = 0;
        bitCount = 0;
    }

    /** Writes a marker: 0xFF and its code. */
    public void writeMarker(byte code) {
        // Written directly, without stuffing. Held bits are not flushed, so call flush before a
        // marker.
        stream.writeByte((byte) 0xFF);
        stream.writeByte(code);
    }

    private void emitByte(int value) {
        stream.writeByte((byte) value);
        if (value == 0xFF) {
            // The stuffed zero keeps a data byte 0xFF from being read as the start of a marker.
            stream.writeByte((byte) 0);
        }
    }
}
