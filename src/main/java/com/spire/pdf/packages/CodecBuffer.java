package com.spire.pdf.packages;

/**
 * The state of one decoding call: the bytes being read (from inputPos up to inputEnd), the chars
 * being written (from outputPos on), and whether this call ends the input (flush), so that bytes of
 * an unfinished sequence are decoded with the fallback instead of kept for the next call.
 */
public class CodecBuffer {
    public byte[] input;
    public int inputPos;
    public int inputEnd;
    public char[] output;
    public int outputPos;
    public boolean flush;

    public CodecBuffer(byte[] input, int offset, int length, char[] output, int outputPos, boolean flush) {
        this.input = input;
        this.inputPos = offset;
        // Exclusive: offset 4 and length 10 give inputEnd 14, so bytes 4 to 13 are read.
        this.inputEnd = offset + length;
        this.output = output;
        this.outputPos = outputPos;
        this.flush = flush;
    }
}
