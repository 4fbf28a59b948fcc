/*
 * Decodes LZW data whose codes are 9 to 12 bits wide and read most significant bit first, with 256
 * resetting the dictionary and 257 ending the data. decompressBytes, decompressStream and
 * decodeString turn their input into a byte array, run decodeInto into a ByteBuffer2, print and
 * swallow any exception, and hand back what was written. decodeInto resets the instance fields
 * that hold the input, bit buffer and dictionary, so an instance serves one decode at a time;
 * readCode feeds it codes and addEntry grows the table and widens the codes.
 */
package com.spire.pdf.packages;

public class LzwDecoder implements PdfFilter {
    /**
     * Indexed by codeWidth - 9, each mask keeps the low 9, 10, 11 or 12 bits.
     */
    private int[] MASKS = { 0x01FF, 0x03FF, 0x07FF, 0x0FFF };
    private static final int CLEAR_CODE = 256;
    private static final int END_CODE = 257;
    private static final int FIRST_CODE = 258;
    private static final int MAX_CODE_9 = 511;
    private static final int MAX_CODE_10 = 1023;
    private static final int MAX_CODE_11 = 2047;
    private static final int MAX_CODE_12 = 4095;

    /**
     * Slots 0-255 hold single bytes, 256 and 257 stay null, and new strings go from 258 up to at
     * most 4095, the limit addEntry enforces.
     */
    private byte[][] dictionary;
    private int nextCode;
    private int codeWidth;

    private byte[] inputData;
    private StreamBase outputStream;
    private int inputPos;
    /**
     * Unconsumed bits sit in the low bitCount bits; older bits shift out of the int or are masked
     * off, and after each code fewer than 8 bits remain.
     */
    private int bitBuffer;
    private int bitCount;

    @Override
    public byte[] compressBytes(byte[] value) {
        return null;
    }

    /**
     * Decompresses byte array with respect to LZW compression algorithm
     * 
     */
    @Override
    public byte[] decompressBytes(byte[] value) {
        ByteBuffer2 output = new ByteBuffer2();
        try {
            try {
                decodeInto(value, output);
            } catch (Exception e) {
                e.printStackTrace();
            }
            byte[] buf = new byte[(int) output.remaining()];
            output.setPosition(0);
            if (output.remaining() > 0)
                output.readBytes(buf, 0, (int) output.remaining());
            return buf;
        } finally {
            if (output != null)
                output.close();
        }
    }

    @Override
    public String getEncodingName() {
        return null;
    }

    @Override
    public StreamBase compressStream(StreamBase inputStream) {
        return null;
    }

    @Override
    public StreamBase decompressStream(StreamBase newInputStream) {
        ByteBuffer2 output = new ByteBuffer2();
        byte[] buf = new byte[(int) newInputStream.remaining()];
        newInputStream.setPosition(0);
        newInputStream.readBytes(buf, 0, (int) newInputStream.remaining() - 1);
        try {
            decodeInto(buf, output);
        } catch (Exception e) {
            e.printStackTrace();
        }
        buf = null;
        return output;
    }

    private void initDictionary() {
        dictionary = new byte[8192][];
        for (int i = 0; i < 256; i++) {
            dictionary[i] = new byte[1];
            dictionary[i][0] = (byte) i;
        }
        nextCode = FIRST_CODE;
        codeWidth = 9;
    }

    public void decodeInto(byte[] input, StreamBase output) throws Exception {
        if (output == null) {
            throw new NullPointerException(StringMask.xorDecode(""));
        }
        if (input == null) {
            throw new NullPointerException(StringCodec.decode(""));
        }
        // Per-call state is reset first, so the instance can be reused for another input.
        inputData = input;
        outputStream = output;
        inputPos = 0;
        bitBuffer = 0;
        bitCount = 0;
        initDictionary();

        int oldCode = 0;
        int code = 0;
        byte[] entry;

        // readCode also returns END_CODE once input runs out, so the loop ends either on an
        // explicit end code or on exhausted data.
        while ((code = readCode()) != END_CODE) {
            // Right after a reset there is no previous string, so the first code is emitted
            // without adding an entry; a null slot, such as another 256, stops decoding.
            if (code == CLEAR_CODE) {
                initDictionary();
                code = readCode();
                if (code == END_CODE || dictionary[code] == null) {
                    break;
                }
                emitCode(dictionary[code]);
                oldCode = code;
            } else if (code < nextCode) {
                entry = dictionary[code];
                if (entry == null) {
                    break;
                }
                emitCode(entry);
                extendEntry(dictionary[oldCode], entry[0]);
                oldCode = code;
            } else {
                // The only valid unknown code is nextCode itself, whose string is the previous one
                // plus its own first byte, e.g. previous "AB" gives "ABA"; any higher code ends
                // decoding.
                if (code != nextCode) {
                    break;
                }
                entry = dictionary[oldCode];
                entry = concatEntry(entry, entry[0]);
                emitCode(entry);
                addEntry(entry);
                oldCode = code;
            }
        }

        entry = null;
    }

    private void emitCode(byte[] entry) throws Exception {
        outputStream.write(entry, 0, entry.length);
    }

    private void addEntry(byte[] entry) {
        // Past 4095 the table is full: no entries are added and the width stays 12 until the next
        // clear code.
        if (nextCode > MAX_CODE_12) {
            return;
        }
        dictionary[nextCode++] = entry;

        // Width grows one code early: adding entry 510 makes nextCode 511, so the very next code
        // is read with 10 bits; likewise 1023 moves to 11 bits and 2047 to 12.
        if (nextCode == MAX_CODE_9) {
            codeWidth = 10;
        } else if (nextCode == MAX_CODE_10) {
            codeWidth = 11;
        } else if (nextCode == MAX_CODE_11) {
            codeWidth = 12;
        }
    }

    private byte[] concatEntry(byte[] prefix, byte byte_) {
        int oldLen = prefix.length;
        byte[] newEntry = new byte[oldLen + 1];
        System.arraycopy(prefix, 0, newEntry, 0, oldLen);
        newEntry[oldLen] = byte_;
        return newEntry;
    }

    private void extendEntry(byte[] old, byte byte_) {
        int oldLen = old.length;
        byte[] extended = new byte[oldLen + 1];
        System.arraycopy(old, 0, extended, 0, oldLen);
        extended[oldLen] = byte_;
        addEntry(extended);
        extended = null;
    }

    // 入力から codeWidth ビットのコードを読む。入力が尽きたら END_CODE を返す
    private int readCode() {
        if (inputPos >= inputData.length) {
            return END_CODE;
        }

        // One byte is always read; since fewer than 8 bits are left from the previous code, a
        // second byte is needed only while bitCount is below codeWidth, and two bytes always give
        // at least 16 bits, enough for 12.
        bitBuffer = (bitBuffer << 8) | (inputData[inputPos++] & 0xFF);
        bitCount += 8;

        if (bitCount < codeWidth) {
            if (inputPos >= inputData.length) {
                return END_CODE;
            }
            bitBuffer = (bitBuffer << 8) | (inputData[inputPos++] & 0xFF);
            bitCount += 8;
        }

        // Takes the top codeWidth of the buffered bits, e.g. bitCount 16 and width 9: shift right
        // by 7, mask with 0x01FF, leaving 7 bits for the next call.
        int code = (bitBuffer >> (bitCount - codeWidth)) & MASKS[codeWidth - 9];
        bitCount -= codeWidth;

        return code;
    }

    @Override
    public byte[] encodeString(String value) {
        return null;
    }

    @Override
    public byte[] decodeString(String input) {
        // Each character is encoded with the ASCII encoding before decoding.
        byte[] bytes = CodePage2.getAsciiEncoding().encode(input);
        ByteBuffer2 output = new ByteBuffer2();
        byte[] buf;
        try {
            try {
                decodeInto(bytes, output);
            } catch (Exception e) {
                e.printStackTrace();
            }
            buf = new byte[(int) output.remaining()];
            output.setPosition(0);
            output.readBytes(buf, 0, (int) output.remaining() - 1);
        } finally {
            if (output != null)
                output.close();
        }
        bytes = null;
        return buf;
    }

    @Override
    public CompressionType getCompressionType() {
        return CompressionType.Lzw;
    }
}
