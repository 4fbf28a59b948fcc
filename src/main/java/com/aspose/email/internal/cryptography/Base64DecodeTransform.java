package com.aspose.email.internal.cryptography;

import com.aspose.email.system.exceptions.FormatException;

import java.io.ByteArrayOutputStream;

/**
 * Decodes base64 text given as ASCII bytes, block by block: characters left over from a
 * block (less than a group of four) are kept for the next one.
 * Mode 0 skips white space; mode 1 rejects it.
 */
public class Base64DecodeTransform {
    private final boolean ignoreWhiteSpace;
    /**
     * This holds at most 3 characters between calls, because a fourth completes a group and it is
     * decoded at once.
     */
    private final byte[] pending = new byte[4];
    private int pendingCount;

    /**
     * Any mode other than 0 rejects white space.
     */
    public Base64DecodeTransform(int mode) {
        this.ignoreWhiteSpace = mode == 0;
    }

    /**
     * Decodes what it can of the input into the output; returns the count of bytes written.
     */
    public int transformBlock(byte[] input, int inputOffset, int inputCount, byte[] output, int outputOffset) {
        // The output must have room for three bytes per complete group. For example, 2 kept
        // characters plus 10 new ones make 3 groups and 9 bytes, and arraycopy throws if the room
        // is short.
        byte[] decoded = decode(input, inputOffset, inputCount, false);
        System.arraycopy(decoded, 0, output, outputOffset, decoded.length);
        return decoded.length;
    }

    /**
     * Decodes the last input together with what was kept; the groups must be complete.
     */
    public byte[] transformFinalBlock(byte[] input, int inputOffset, int inputCount) {
        byte[] decoded = decode(input, inputOffset, inputCount, true);
        pendingCount = 0;
        return decoded;
    }

    public void clear() {
        pendingCount = 0;
        java.util.Arrays.fill(pending, (byte) 0);
    }

    private byte[] decode(byte[] input, int offset, int count, boolean last) {
        // The capacity is only a first guess; the stream grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(count * 3 / 4 + 3);
        for (int i = offset; i < offset + count; i++) {
            byte c = input[i];
            // Only these four characters count as white space; any other control character reaches
            // valueOf and is rejected.
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
                if (ignoreWhiteSpace) {
                    continue;
                }
                throw new FormatException("The input is not a valid Base-64 string as it contains a white space character.");
            }
            // '=' is kept like any other character; decodeGroup turns it into zero bits and counts
            // it as padding.
            pending[pendingCount++] = c;
            if (pendingCount == 4) {
                decodeGroup(out);
                pendingCount = 0;
            }
        }
        // When this throws, the kept characters stay behind; call clear() before the instance is
        // used again.
        if (last && pendingCount != 0) {
            throw new FormatException("Invalid length for a Base-64 char array or string.");
        }
        return out.toByteArray();
    }

    private void decodeGroup(ByteArrayOutputStream out) {
        // For example, "TWE=" has padding 1. It gives value 0x4D6100 and writes two bytes, 0x4D
        // and 0x61, which spell "Ma".
        int padding = (pending[3] == '=' ? 1 : 0) + (pending[2] == '=' ? 1 : 0);
        int value = 0;
        for (int j = 0; j < 4; j++) {
            value = value << 6 | (pending[j] == '=' ? 0 : valueOf(pending[j]));
        }
        // write keeps only the low 8 bits, so the shifted value needs no mask.
        out.write(value >> 16);
        if (padding < 2) {
            out.write(value >> 8);
        }
        if (padding < 1) {
            out.write(value);
        }
    }

    private static int valueOf(byte c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        }
        if (c >= 'a' && c <= 'z') {
            return c - 'a' + 26;
        }
        if (c >= '0' && c <= '9') {
            return c - '0' + 52;
        }
        if (c == '+') {
            return 62;
        }
        if (c == '/') {
            return 63;
        }
        throw new FormatException("The input is not a valid Base-64 string as it contains a non-base 64 character.");
    }
}
