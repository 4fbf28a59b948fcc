/*
 * Decompresses a bit stream, read least significant bit first, of literals and back-references
 * into a caller-supplied output array. The low three bits of the first byte form a header; after
 * them each item starts with a flag bit, where 0 means an 8-bit literal and 1 means a match. A
 * match's length and the high byte of its offset use a variable-length prefix code, and the low
 * offset byte follows as 8 raw bits. Decoding stops at a length of 258 or more, or when the input
 * position reaches inSize.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;

class LzDecompressor {

    /**
     * Static and stateless: positions and counts live in locals, and the sizes are masked as
     * unsigned 32-bit values. The number of bytes written is not returned, so callers must know
     * the expected size; overruns caught by the bounds checks throw InvalidOperationException.
     */
    public static void decompress(byte[] inbuffer, long inSize, byte[] outbuffer, long outSize) {

        long writtenByteCount = 0;

        if (outbuffer == null) {
            throw new ArgumentNullException();
        }

        if (inbuffer == null) {
            throw new ArgumentNullException();
        }

        long inputPosition = 0;

        // Only the low three bits are checked: values 0 to 3 are rejected, so a first byte of 0x04
        // passes and one of 0x03 throws.
        long firstHeaderByte = ((inbuffer[(int) inputPosition] & 0xFF & 7)) & 0xFFFFFFFFL;
        if (firstHeaderByte <= 3) {
            throw new InvalidOperationException();
        }

        byte bit = 0;

        // The first three bits of the input are the header
        byte bitPos = 3;

        // bitPos counts the bits already used in inbuffer[inputPosition], least significant first;
        // when it reaches 8 it wraps to 0 and the byte position advances.
        while ((inputPosition & 0xFFFFFFFFL) < (inSize & 0xFFFFFFFFL)) {
            int byte0;
            byte c2;
            int i1, i2, i3;
            char code;

            if ((inputPosition & 0xFFFFFFFFL) >= (inSize & 0xFFFFFFFFL)) {
                throw new InvalidOperationException();
            }

            bit = (byte) (((inbuffer[(int) inputPosition] & 0xFF) >> (bitPos & 0xFF)) & 1);
            bitPos++;

            if ((bitPos & 0xFF) >= 8) {
                bitPos = 0;
                inputPosition++;
            }

            // Literal: the 8 bits starting at bitPos come from a little-endian 16-bit window, so
            // they may span two bytes. With bitPos 5, for example, bits 5-7 of this byte and bits
            // 0-4 of the next form the output byte. Moving one byte forward uses exactly 8 bits,
            // so bitPos stays unchanged, and two input bytes must remain even when bitPos is 0.
            if ((bit & 0xFF) == 0) {
                if (((inputPosition & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) >= (inSize & 0xFFFFFFFFL)) {
                    throw new InvalidOperationException();
                }

                code = (char) (((inbuffer[(int) (((inputPosition & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL)] & 0xFF & 0xFFFFL) << 8 & 0xFFFF & 0xFFFFL) & 0xFFFF & 0xFFFFL | (inbuffer[(int) inputPosition] & 0xFF & 0xFFFFL));

                code = (char) (code & 0xFFFF & 0xFFFFL);

                code = (char) ((code >> ((bitPos & 0xFF))) & 0xFFFF);

                inputPosition++;

                if ((writtenByteCount & 0xFFFFFFFFL) >= (outSize & 0xFFFFFFFFL)) {
                    throw new InvalidOperationException();
                }

                outbuffer[(int) (writtenByteCount)] = (byte) (code & 0xFFFF & 0xFF);
                writtenByteCount++;

            } else {
                if ((inputPosition & 0xFFFFFFFFL) >= (inSize & 0xFFFFFFFFL)) {
                    throw new InvalidOperationException();
                }

                // Second flag bit: 1 leaves numValues at 0, which gives a 2-byte match; 0 means a
                // prefix-coded count follows.
                bit = (byte) (((inbuffer[(int) (inputPosition & 0xFFFFFFFFL)] & 0xFF) >> (bitPos & 0xFF)) & 1);
                bitPos++;

                if ((bitPos & 0xFF) >= 8) {
                    bitPos = 0;
                    inputPosition++;
                }

                int numBits;
                int numValues = 0;
                int tmp;
                int matchLength;
                // High byte of the back-reference offset
                int offsetHigh = 0;

                if ((bit & 0xFF) == 0) {
                    if (((inputPosition & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) >= (inSize & 0xFFFFFFFFL)) {
                        throw new InvalidOperationException();
                    }

                    // Peeks at 8 bits from bitPos. Setting bit 8 in i2 acts as a stop for the
                    // trailing-zero count, so numBits is 1 plus the number of zero bits before the
                    // first 1, at most 9.
                    i1 = (((inbuffer[(int) (((inputPosition & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL)] & 0xFF) & 0xFFFF) << 8 & 0xFFFF & 0xFFFF | (inbuffer[(int) inputPosition] & 0xFF)) & 0xFFFF & 0xFFFF;
                    i1 = i1 >> ((bitPos & 0xFF));
                    i1 = i1 & 0xFFFF & 0xFFFF & 0xFF & 0xFFFF & 0xFFFF;

                    i2 = (i1 | (1 << 8)) & 0xFFFF;

                    numBits = 1;
                    tmp = i2 & 0xFFFF;
                    while ((tmp & 0xFFFF & 1) == 0) {
                        numBits++;
                        tmp = (tmp & 0xFFFF) >> 1 & 0xFFFF;
                    }

                    // Skips the zero bits of the prefix and its final 1 bit, moving to the next
                    // byte when that crosses a byte boundary.
                    int bp = (bitPos & 0xFF) + (numBits & 0xFF);
                    if ((bp & 0xFF) >= 8) {
                        inputPosition++;
                        bp = (bp & 0xFF & 7);
                    }

                    if ((inputPosition & 0xFFFFFFFFL) >= (inSize & 0xFFFFFFFFL)) {
                        throw new InvalidOperationException();
                    }

                    i3 = (inbuffer[(int) (inputPosition & 0xFFFFFFFFL)] & 0xFF);
                    i3 = i3 >> (bp & 0xFF);
                    i3 = (i3 & 0xFFFF);

                    bitPos = (byte) ((bp & 0xFF) + (numBits & 0xFF));

                    // When the numBits suffix runs past this byte, the next byte's bits are placed
                    // above the 8 - bp bits already taken from the current byte.
                    if ((bitPos & 0xFF) >= 8 && ((inputPosition & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) < (inSize & 0xFFFFFFFFL)) {
                        i3 = i3 & 0xFFFF | (inbuffer[(int) (((inputPosition & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL)] & 0xFF) << (8 + (numBits & 0xFF) - (bitPos & 0xFF)) & 0xFFFF;
                        inputPosition++;
                        bitPos = (byte) ((bitPos & 0xFF) & 7);
                    }

                    // numValues = 2^numBits - 1 + suffix. For example, prefix bits 0,1 give
                    // numBits 2; a suffix of 3 then gives 3 + 3 = 6, so matchLength is 8.
                    int mask = ((1 << (numBits & 0xFF)) - 1) & 0xFFFF;
                    numValues = (mask & 0xFFFF) + ((i3 & 0xFFFF) & (mask & 0xFFFF) & 0xFFFF) & 0xFFFF;
                }

                // Lengths start at 2; the shortest prefix code (numBits 1, suffix 0) gives
                // numValues 1 and a length of 3.
                matchLength = (numValues & 0xFFFF) + 2;
                matchLength = matchLength & 0xFFFF;

                // A length of 258 or more ends the stream
                if ((matchLength & 0xFFFF) >= 0x102) {
                    break;
                }

                // Longer matches may carry a high offset byte
                if ((matchLength & 0xFFFF) > 2)
                {
                    if ((inputPosition & 0xFFFFFFFFL) >= (inSize & 0xFFFFFFFFL)) {
                        throw new InvalidOperationException();
                    }

                    // Offset flag: 0 means a prefix-coded high offset byte follows, and 1 leaves
                    // offsetHigh at 0. Length-2 matches never read this flag, so their offset
                    // stays below 256.
                    c2 = (byte) ((inbuffer[(int) (inputPosition & 0xFFFFFFFFL)] & 0xFF) >> (bitPos & 0xFF));
                    c2 = (byte) (c2 & 1);
                    bitPos++;

                    if ((bitPos & 0xFF) >= 8) {
                        bitPos = 0;
                        inputPosition++;
                    }

                    if ((c2 & 0xFF) == 0) {
                        if (((inputPosition & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) >= (inSize & 0xFFFFFFFFL)) {
                            throw new InvalidOperationException();
                        }

                        i1 = (((inbuffer[(int) (((inputPosition & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL)] & 0xFF) & 0xFFFF) << 8 & 0xFFFF & 0xFFFF | (inbuffer[(int) inputPosition] & 0xFF));
                        i1 = i1 & 0xFFFF & 0xFFFF;
                        i1 = i1 >> ((bitPos & 0xFF));
                        i1 = i1 & 0xFFFF & 0xFFFF & 0xFF & 0xFFFF & 0xFFFF;

                        i2 = (i1 | (1 << 8)) & 0xFFFF;

                        numBits = 1;
                        tmp = i2 & 0xFFFF;

                        while ((tmp & 0xFFFF & 1) == 0) {
                            numBits++;
                            tmp = (tmp & 0xFFFF) >> 1 & 0xFFFF;
                        }

                        int bp = (bitPos & 0xFF) + (numBits & 0xFF);

                        if ((bp & 0xFF) >= 8) {
                            bp = (bp & 0xFF & 7);
                            inputPosition++;
                        }

                        if ((inputPosition & 0xFFFFFFFFL) >= (inSize & 0xFFFFFFFFL)) {
                            throw new InvalidOperationException();
                        }

                        i3 = (inbuffer[(int) (inputPosition & 0xFFFFFFFFL)] & 0xFF);
                        i3 = i3 >> (bp & 0xFF);
                        i3 = (i3 & 0xFFFF);

                        bitPos = (byte) ((bp & 0xFF) + (numBits & 0xFF));

                        if ((bitPos & 0xFF) >= 8 && ((inputPosition & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) < (inSize & 0xFFFFFFFFL)) {
                            i3 = i3 & 0xFFFF | (inbuffer[(int) (((inputPosition & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL)] & 0xFF) << (8 + (numBits & 0xFF) - (bitPos & 0xFF)) & 0xFFFF;
                            inputPosition++;
                            bitPos = (byte) ((bitPos & 0xFF) & 7);
                        }

                        int mask = ((1 << (numBits & 0xFF)) - 1) & 0xFFFF;
                        numValues = (mask & 0xFFFF) + ((i3 & 0xFFFF) & (mask & 0xFFFF) & 0xFFFF);
                        numValues = numValues & 0xFFFF & 0xFFFF;

                        // The decoded value becomes bits 8-15 of the offset; for example,
                        // numValues 1 gives 0x100.
                        offsetHigh = (numValues & 0xFFFF) << 8 & 0xFFFF;
                    }
                }

                // get additional data for offset
                if (((inputPosition & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) >= (inSize & 0xFFFFFFFFL)) {
                    throw new InvalidOperationException();
                }

                // The low offset byte is read like a literal: 8 bits from bitPos through a 16-bit
                // window, after which one byte position is used up.
                byte0 = (inbuffer[(int) ((inputPosition & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL)] & 0xFF & 0xFFFF) << 8 & 0xFFFF & 0xFFFF | (inbuffer[(int) inputPosition] & 0xFF);
                byte0 = byte0 & 0xFFFF & 0xFFFF;

                byte0 = ((byte0 >> ((bitPos & 0xFF))) & 0xFFFF);

                // Example: offsetHigh 0x100 and a low byte of 0x20 give 0x120, so the copy starts
                // 288 bytes back.
                int value1 = (offsetHigh & 0xFFFF) | (byte) (byte0 & 0xFFFF & 0xFF) & 0xFF;
                value1 = value1 & 0xFFFF;

                int absoluteOffset2 = value1;
                inputPosition++;

                // A back-reference may not point before the start of the output.
                if ((absoluteOffset2 & 0xFFFF) > (writtenByteCount & 0xFFFFFFFFL)) {
                    throw new InvalidOperationException();
                }

                // The test uses >=, so a match that would end exactly at outSize is rejected, as
                // well as one that overruns.
                if (((writtenByteCount & 0xFFFFFFFFL) + ((matchLength & 0xFFFF) & 0xFFFFFFFFL) & 0xFFFFFFFFL) >= (outSize & 0xFFFFFFFFL)) {
                    throw new InvalidOperationException();
                }

                // Copies one byte at a time, so an offset smaller than the length repeats recent
                // output: offset 1 with length 4 writes the last byte four times.
                while ((matchLength & 0xFFFF) > 0) {
                    matchLength--;
                    outbuffer[(int) (writtenByteCount)] = outbuffer[(int) (((writtenByteCount & 0xFFFFFFFFL) - (absoluteOffset2 & 0xFFFF)) & 0xFFFFFFFFL)];
                    writtenByteCount++;
                }
            }
        }
    }
}
