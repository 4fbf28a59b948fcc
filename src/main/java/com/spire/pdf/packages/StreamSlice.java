package com.spire.pdf.packages;

/**
 * The outcome of reading one chunk of a stream: status 0 with the bytes read (the first count
 * bytes of buffer), 1 at the end of the range, 2 when the stream gave fewer bytes than asked for;
 * a message says what went wrong. A value: copy() gives an independent one (sharing the buffer).
 */
public class StreamSlice {
    public String message;
    public int status;
    public byte[] buffer;
    public int count;

    /**
     * The copy shares the buffer array, so writes into it show through both slices; the other
     * fields are independent.
     */
    public StreamSlice copy() {
        StreamSlice slice = new StreamSlice();
        slice.message = message;
        slice.status = status;
        slice.buffer = buffer;
        slice.count = count;
        return slice;
    }
}
