/*
 * Reads a window of a StreamBase through one reusable buffer: the constructor sets position to
 * first, limit to first + last and sizes the buffer to last bytes. Because the buffer is as large
 * as the window, one read covers the whole window unless the source returns fewer bytes. Each read
 * seeks to the current position, reads at most the bytes left, advances position and returns a
 * StreamSlice that shares the buffer. The next read therefore overwrites data held by earlier
 * slices. A slice's status is 0 on success, 1 when the window is used up and 2 when the source
 * delivers nothing.
 */
package com.spire.pdf.packages;

public class ChunkReader
{
    private final StreamBase source;

    private final byte[] buffer;

    private long position;

    private final long limit;

    private int lastRead;

    public StreamSlice read() {
        String err = null;
        int status = 0;
        lastRead = 0;
        // Bytes left in the window are limit - position; the smaller of that and the buffer length
        // is read.
        int toRead = (int) MathExtensions.min(ArrayUtil.wrap(buffer).getLength(), limit - position);
        if (toRead > 0) {
            source.seek(position, 0);
            int actualRead = source.read(buffer, 0, toRead);
            if (actualRead > 0) {
                position += actualRead;
                lastRead = actualRead;
            }
            else {
                err = StringHelper.concatAll(EncodedStrings.decode(""), IntegerHelper.toString(toRead), EncodedStrings.decode(""));
                status = 2;
            }
        }
        else if (toRead == 0) {
            status = 1;
            err = EncodedStrings.decode("");
        }
        StreamSlice slice = new StreamSlice();
        slice.message = err;
        slice.status = status;
        slice.buffer = buffer;
        slice.count = lastRead;
        return slice;
    }

    /**
     * last is a byte count, not an end offset: first 100 and last 50 give the window 100 to 149.
     */
    public ChunkReader(StreamBase source, long first, long last) {
        if (source == null) {
            throw new NullArgumentException("");
        }
        if (last < 0L) {
            throw new ArgumentOutOfRangeException2(EncodedStrings.decode(""), EncodedStrings.decode(""));
        }
        this.source = source;
        this.position = first;
        if (last == 0L) {
            buffer = new byte[0];
        }
        else {
            buffer = ArrayHelper2.allocateByteArray(last);
        }
        this.limit = position + last;
    }

    // XORs the characters from the end of the string, alternating between two keys.
    public static String transformChars(String source) {
        int unusedBits = 5 << 3 ^ (2 ^ 5);
        int length = source.length();
        char[] chars = new char[length];
        int randomHighBits = (3 ^ 5) << 3 ^ 3;
        int i = length - 1;
        int randomLowBits = 4 << 4 ^ 4 << 1;
        // Keys alternate from the last character, which uses randomLowBits. With an odd length,
        // index 0 also gets randomLowBits. Because XOR undoes itself, applying the method twice
        // returns the input.
        while (i >= 0) {
            chars[i] = (char) (source.charAt(i) ^ randomLowBits);
            i--;
            // Stops when an odd length leaves the first character without a partner for the second
            // key.
            if (i < 0) {
                break;
            }
            chars[i] = (char) (source.charAt(i) ^ randomHighBits);
            i--;
        }
        return new String(chars);
    }
}
