package com.spire.pdf.packages;

/**
 * The state of one encoding call, the mirror of {@link CodecBuffer}: the chars being read (from
 * position up to limit), the bytes being written (from outputPos on), and whether this call ends the
 * input (endOfInput), so that an encoder closes what it holds open (such as a base64 shift).
 */
public class EncodeBuffer {
    public char[] input;
    public int position;
    public int limit;
    public byte[] output;
    public int outputPos;
    public boolean endOfInput;

    public EncodeBuffer(char[] input, int offset, int length, byte[] output, int outputPos, boolean endOfInput) {
        this.input = input;
        this.position = offset;
        // The limit is exclusive: offset 4 with length 10 gives limit 14.
        this.limit = offset + length;
        this.output = output;
        this.outputPos = outputPos;
        this.endOfInput = endOfInput;
    }

    public void write(byte value) {
        // There is no check of room: a full output throws ArrayIndexOutOfBoundsException.
        output[outputPos++] = value;
    }

    public void writeByte(byte value) {
        // The same as write.
        write(value);
    }
}
