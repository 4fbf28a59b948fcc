/*
 * Implements the char and byte conversions of a single-byte code page on top of the two abstract
 * per-unit mappings. Every count therefore equals the input count, and each conversion is a plain
 * loop. Each method validates its source range through checkRange, and the destination separately,
 * before touching any data.
 */
package com.spire.pdf.packages;

/**
 * Base of the table-driven single-byte code pages: each byte decodes to one char and each char
 * encodes to one byte, so a subclass supplies only the two one-unit mappings.
 */
public abstract class SingleByteEncoding extends CodePage2 {

    public SingleByteEncoding(int codePage) {
        super(codePage);
    }

    /**
     * The char that the given byte stands for.
     */
    public abstract char decodeByte(byte b);

    /**
     * The byte that stands for the given char, or a fallback byte where the code page lacks it.
     */
    public abstract byte encodeChar(char c);

    /**
     * Allows index equal to length only with count 0, so an empty range at the end is valid;
     * length 5, index 5 and count 1 throws for count.
     */
    private static void checkRange(int length, int index, int count) {
        if (index < 0 || index > length) {
            throw new ArgumentOutOfRangeException2("index");
        }
        if (count < 0 || count > length - index) {
            throw new ArgumentOutOfRangeException2("count");
        }
    }

    @Override
    public int getCharCount(char[] chars, int charIndex, int charCount) {
        if (chars == null) {
            throw new NullArgumentException("chars");
        }
        checkRange(chars.length, charIndex, charCount);
        // Each char encodes to exactly one byte, so the result is charCount itself.
        return charCount;
    }

    @Override
    public int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        if (chars == null) {
            throw new NullArgumentException("chars");
        }
        if (bytes == null) {
            throw new NullArgumentException("bytes");
        }
        checkRange(chars.length, charIndex, charCount);
        if (byteIndex < 0 || byteIndex > bytes.length) {
            throw new ArgumentOutOfRangeException2("byteIndex");
        }
        // The destination needs room from byteIndex: five chars written into an 8-byte array at
        // byteIndex 4 leave only four bytes, so the call throws before any byte is written.
        if (bytes.length - byteIndex < charCount) {
            throw new ArgumentException2("bytes");
        }
        for (int i = 0; i < charCount; i++) {
            bytes[byteIndex + i] = encodeChar(chars[charIndex + i]);
        }
        return charCount;
    }

    @Override
    public int getDecodedCount(byte[] bytes, int byteIndex, int byteCount) {
        if (bytes == null) {
            throw new NullArgumentException("bytes");
        }
        checkRange(bytes.length, byteIndex, byteCount);
        return byteCount;
    }

    @Override
    public int decodeToChars(byte[] bytes, int byteIndex, int byteCount, char[] destChars, int charIndex) {
        if (bytes == null) {
            throw new NullArgumentException("bytes");
        }
        if (destChars == null) {
            throw new NullArgumentException("chars");
        }
        checkRange(bytes.length, byteIndex, byteCount);
        if (charIndex < 0 || charIndex > destChars.length) {
            throw new ArgumentOutOfRangeException2("charIndex");
        }
        // Applies the same room check for chars; no byte is decoded when the check fails.
        if (destChars.length - charIndex < byteCount) {
            throw new ArgumentException2("chars");
        }
        for (int i = 0; i < byteCount; i++) {
            destChars[charIndex + i] = decodeByte(bytes[byteIndex + i]);
        }
        return byteCount;
    }

    @Override
    public int getMaxByteCount(int charCount) {
        // Exact rather than worst-case, since no char takes more than one byte and no byte more
        // than one char.
        return charCount;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        return byteCount;
    }
}
