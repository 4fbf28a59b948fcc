package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.Stream;

/**
 * A byte-to-byte transform that runs in steps over buffers (the UU encoder and decoder): each step
 * reports in a {@link ScreenBounds} how many bytes it read (width) and wrote (height), and whether
 * it is done (visible).
 */
abstract class ByteTransform implements Cloneable {
    /** The line terminator that encoders write. */
    static final byte[] lineEnd = { 13, 10 };

    /**
     * Transforms a step of input.
     *
     * @param input the input buffer
     * @param inPos where the input starts
     * @param inLen the number of input bytes
     * @param output the output buffer
     * @param outPos where the output starts
     * @param outLen the room in the output
     * @param endOfInput true when no more input follows
     * @param bounds receives the bytes read, the bytes written and whether the transform is done
     */
    abstract void transform(byte[] input, int inPos, int inLen, byte[] output, int outPos, int outLen,
                            boolean endOfInput, ScreenBounds bounds);

    /**
     * Makes an independent copy in the same state.
     */
    abstract ByteTransform copy();

    /**
     * Returns to the initial state.
     */
    abstract void reset();

    /**
     * Releases the transform: its state goes back to the initial one.
     */
    void dispose() {
        reset();
    }

    /**
     * Makes a field-by-field copy of a decoder; the subclass copies its buffers.
     */
    Object cloneDecoder() {
        return shallowCopy();
    }

    /**
     * Makes a field-by-field copy of an encoder; the subclass copies its buffers.
     */
    Object cloneEncoder() {
        return shallowCopy();
    }

    private Object shallowCopy() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Transforms all of a stream into another, from the current position to the end.
     *
     * @param input the stream read
     * @param output the stream written
     */
    final void decode(Stream input, Stream output) {
        if (input == null) {
            throw new ArgumentNullException("input");
        }
        if (output == null) {
            throw new ArgumentNullException("output");
        }
        byte[] inBuffer = new byte[4096];
        byte[] outBuffer = new byte[8192];
        ScreenBounds bounds = new ScreenBounds();
        int inCount = 0;
        int inStart = 0;
        boolean endOfInput = false;
        while (true) {
            if (inCount == 0 && !endOfInput) {
                inStart = 0;
                inCount = input.read(inBuffer, 0, inBuffer.length);
                if (inCount <= 0) {
                    inCount = 0;
                    endOfInput = true;
                }
            }
            transform(inBuffer, inStart, inCount, outBuffer, 0, outBuffer.length, endOfInput, bounds);
            if (bounds.getHeight() > 0) {
                output.write(outBuffer, 0, bounds.getHeight());
            }
            inStart += bounds.getWidth();
            inCount -= bounds.getWidth();
            if (endOfInput && bounds.isVisible()) {
                break;
            }
            if (endOfInput && bounds.getWidth() == 0 && bounds.getHeight() == 0) {
                break;
            }
        }
    }

    /**
     * Checks the buffers and ranges given to a transform step.
     */
    static void checkArguments(byte[] input, int inPos, int inLen, byte[] output, int outPos, int outLen) {
        if (input == null && inLen != 0) {
            throw new ArgumentNullException("input");
        }
        if (output == null) {
            throw new ArgumentNullException("output");
        }
        if (inPos < 0 || inLen < 0 || (input != null && inPos + inLen > input.length)) {
            throw new ArgumentOutOfRangeException("inLen");
        }
        if (outPos < 0 || outLen < 0 || outPos + outLen > output.length) {
            throw new ArgumentOutOfRangeException("outLen");
        }
    }

    /**
     * Copies bytes between buffers.
     */
    static void copyBytes(byte[] source, int sourcePos, byte[] target, int targetPos, int count) {
        System.arraycopy(source, sourcePos, target, targetPos, count);
    }

    /**
     * Tells whether a byte is white space or a line break.
     */
    static boolean isSeparator(byte b) {
        return b == ' ' || b == '\t' || b == '\r' || b == '\n';
    }

    /**
     * Tells whether the text of a line (count bytes from offset) begins with a marker.
     */
    static boolean isSuffix(byte[] line, int offset, byte[] marker, int count) {
        if (marker.length > count) {
            return false;
        }
        for (int i = 0; i < marker.length; i++) {
            if (line[offset + i] != marker[i]) {
                return false;
            }
        }
        return true;
    }
}
