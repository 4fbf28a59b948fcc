/*
 * Decodes base64 text held as ASCII bytes, possibly over several calls. processBlock feeds bytes
 * into a four-byte buffer, and each time the buffer fills, decodeGroup turns the group into up to
 * three bytes. An incomplete group stays buffered for the next call. processFinal first works out
 * the exact output length from the buffered bytes, the whitespace and the trailing '=' pads, then
 * runs processBlock into an array of that size. finish, close and dispose wipe the buffer and mark
 * the decoder closed, after which both processing methods throw ClosedStreamException.
 */
package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfListWidgetItem;

public class Base64Decoder implements BlockCipher7 {
    @Override
    public boolean canTransformMultipleBlocks() {
        return false;
    }

    /**
     * Runs at most once, because later calls see closed already set. The buffer is zeroed even
     * when clear is false; clear also drops the reference.
     */
    public void finish(boolean clear) {
        if (!this.closed) {
            if (this.buffer != null) {
                ArrayUtils3.clearBytes(this.buffer, 0, this.buffer.length);
            }

            if (clear) {
                this.buffer = null;
            }

            this.closed = true;
        }

    }

    public Base64Decoder() {
        this(0);
    }

    /** The bytes of base64 text, white space skipped; text that is not base64 gets a FormatException2. */
    public static byte[] decode(String text) {
        byte[] bytes = (new UsAsciiEncoding()).encode(text);
        return (new Base64Decoder()).processFinal(bytes, 0, bytes.length);
    }

    /**
     * Mode 0 skips whitespace bytes and looks for pads behind trailing whitespace. Any other mode
     * buffers every byte and tests only the last two bytes of a final call for '='.
     */
    public Base64Decoder(int mode) {
        this.mode = mode;
        this.buffer = new byte[4];
        this.bufferLength = 0;
        this.closed = false;
    }

    // Decodes the four buffered characters into up to three bytes and returns how many were produced.
    private int decodeGroup(byte[] output, int offset) {
        int numPadBytes = 0;

        int a1;
        int b1;
        // A group ending in '=' yields two bytes and one ending in '==' yields one. In those cases
        // the padded slots past the data are not passed to lookupValue.
        if (this.buffer[3] == PAD_BYTE) {
            ++numPadBytes;
        }

        if (this.buffer[2] == PAD_BYTE) {
            ++numPadBytes;
        }

        this.decodeTable = Base64Tables.decodeTable;
        switch (numPadBytes) {
            case 0:
                a1 = this.lookupValue(this.buffer[0]) & 255;
                b1 = this.lookupValue(this.buffer[1]) & 255;
                int c1 = this.lookupValue(this.buffer[2]) & 255;
                int d1 = this.lookupValue(this.buffer[3]) & 255;
                output[offset++] = (byte) (a1 << 2 | b1 >> 4);
                output[offset++] = (byte) (b1 << 4 | c1 >> 2);
                output[offset] = (byte) (c1 << 6 | d1);
                break;
            case 1:
                a1 = this.lookupValue(this.buffer[0]) & 255;
                b1 = this.lookupValue(this.buffer[1]) & 255;
                int c = this.lookupValue(this.buffer[2]) & 255;
                // Example with sextets 19, 22, 4 and one pad: the first byte is 19<<2 | 22>>4 = 76
                // | 1 = 77. The second is 22<<4 | 4>>2 = 353, which the byte cast cuts to its low
                // eight bits, 97. The method returns 3 - 1 = 2.
                output[offset++] = (byte) (a1 << 2 | b1 >> 4);
                output[offset] = (byte) (b1 << 4 | c >> 2);
                break;
            case 2:
                a1 = this.lookupValue(this.buffer[0]) & 255;
                b1 = this.lookupValue(this.buffer[1]) & 255;
                output[offset] = (byte) (a1 << 2 | b1 >> 4);
        }

        return 3 - numPadBytes;
    }

    public void close() {
        this.finish(true);
    }

    /**
     * The checks run in this order, and each failure has its own exception type: null array,
     * negative offset, length longer than the array, a range running past the end, then negative
     * length.
     */
    private void checkBounds(byte[] array, int offset, int length) {
        if (array == null) {
            throw new NullArgumentException(EotToTtfConverter.unscrambleString(""));
        } else if (offset < 0) {
            throw new ArgumentOutOfRangeException2(PdfListWidgetItem.xorString(""), EotToTtfConverter.unscrambleString(""));
        } else if (length > array.length) {
            throw new ProgramMemoryError(PdfListWidgetItem.xorString("") + ErrorMessages29.getMessage(EotToTtfConverter.unscrambleString("")));
        } else if (offset > array.length - length) {
            throw new ArgumentException2(PdfListWidgetItem.xorString("") + ErrorMessages29.getMessage(EotToTtfConverter.unscrambleString("")));
        } else if (length < 0) {
            throw new MathOverflowException(PdfListWidgetItem.xorString(""));
        }
    }

    @Override
    public boolean supportsReuse() {
        return true;
    }

    @Override
    public int getInputBlockSize() {
        return 1;
    }

    /**
     * The byte is masked to 0..255 before indexing. A value past the end of the table, or a table
     * entry of -1, raises FormatException2, so a character with no table value fails the whole
     * decode.
     */
    private byte lookupValue(byte id) {
        if ((id & 255) >= this.decodeTable.length) {
            throw new FormatException2(ErrorMessages29.getMessage(EotToTtfConverter.unscrambleString("")));
        } else {
            byte value;
            if ((value = this.decodeTable[id & 255]) == -1) {
                throw new FormatException2(ErrorMessages29.getMessage(PdfListWidgetItem.xorString("")));
            } else {
                return value;
            }
        }
    }

    @Override
    public void dispose() {
        this.finish(true);
        ObjectPool.discard(this);
    }

    @Override
    public int getOutputBlockSize() {
        return 3;
    }

    @Override
    public byte[] processFinal(byte[] input, int offset, int length) {
        if (this.closed) {
            throw new ClosedStreamException(EotToTtfConverter.unscrambleString(""));
        } else {
            this.checkBounds(input, offset, length);
            int numPadBytes = 0;
            int whiteSpaceSkipped = 0;
            int scanned;
            int position;
            int i;
            char ch;
            // Mode 0 counts every whitespace byte in the range, and this count is subtracted from
            // the length when sizing the output.
            if (this.mode == 0) {
                position = offset;

                for (scanned = 0; scanned < length; ++scanned) {
                    if (CharacterUtils.isWhitespace((char) (input[position] & 255))) {
                        ++whiteSpaceSkipped;
                    }

                    ++position;
                }

                // An empty range, or one holding only whitespace, returns an empty array.
                if (whiteSpaceSkipped == length) {
                    return new byte[0];
                }

                position = offset + length - 1;
                i = Math.min(2, length);

                // walk back over trailing whitespace, counting up to two '=' characters
                while (i > 0) {
                    if ((ch = (char) (input[position--] & 255)) == 61) {
                        --i;
                        ++numPadBytes;
                    } else if (!CharacterUtils.isWhitespace(ch)) {
                        break;
                    }
                }
            } else {
                // Without whitespace skipping, only the last two bytes of the range are tested for
                // '='.
                if (input[offset + length - 1] == 61) {
                    ++numPadBytes;
                }

                if (input[offset + length - 2] == 61) {
                    ++numPadBytes;
                }
            }

            // A short final call may complete a group begun in an earlier call, so pads already
            // sitting in the buffer count too.
            if (length < 4 && numPadBytes < 2) {
                if (this.bufferLength > 2 && this.buffer[3] == 61) {
                    ++numPadBytes;
                }

                if (this.bufferLength > 1 && this.buffer[2] == 61) {
                    ++numPadBytes;
                }
            }

            // The size is whole groups times three, minus the pads. With nothing buffered and
            // input "TWE=", this gives (0 + 4 - 0) >> 2 = 1 group, and 1 * 3 - 1 = 2 bytes.
            // Characters of an incomplete group are not counted and stay buffered.
            if ((i = (this.bufferLength + length - whiteSpaceSkipped >> 2) * 3 - numPadBytes) <= 0) {
                return new byte[0];
            }

            byte[] decoded;
            this.processBlock(input, offset, length, decoded = new byte[i], 0);
            return decoded;
        }
    }

    @Override
    public int processBlock(byte[] input, int offset, int length, byte[] output, int outOffset) {
        if (this.closed) {
            throw new ClosedStreamException(PdfListWidgetItem.xorString(""));
        } else {
            this.checkBounds(input, offset, length);
            if (output != null && outOffset >= 0) {
                int retlen;
                byte ch;
                for (retlen = 0; length > 0; --length) {
                    if (this.bufferLength < 4) {
                        ch = input[offset++];
                        if (this.mode == 0) {
                            if (CharacterUtils.isWhitespace((char) (ch & 255))) {
                                continue;
                            }

                            this.buffer[this.bufferLength++] = ch;
                        } else {
                            this.buffer[this.bufferLength++] = ch;
                        }
                    }

                    // A full group is decoded at once, and outOffset moves by 3 even when pads
                    // made the group shorter. retlen counts only the bytes actually produced.
                    if (this.bufferLength == 4) {
                        retlen += this.decodeGroup(output, outOffset);
                        outOffset += 3;
                        this.bufferLength = 0;
                    }
                }

                return retlen;
            } else {
                throw new FormatException2(EotToTtfConverter.unscrambleString(""));
            }
        }
    }

    private int mode;
    /**
     * Holds the current partial group of up to four input bytes; bufferLength says how many slots
     * are filled.
     */
    private byte[] buffer;
    private int bufferLength;
    private boolean closed;
    private byte[] decodeTable;
    private static final byte PAD_BYTE = 61;
}
