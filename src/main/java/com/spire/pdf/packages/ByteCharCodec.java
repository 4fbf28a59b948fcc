/*
 * Converts between chars and bytes for one fixed code page. Each operation builds a fresh encoder
 * or decoder from createEncoder or createDecoder, so no state carries from one call to the next.
 * The array-returning methods encode, encodeRange, decode and decodeRange check their arguments
 * and size a scratch buffer from getMaxByteCount or getMaxCharCount. They then convert into it
 * through encodeChars or decodeToChars and copy out only the filled prefix.
 */
package com.spire.pdf.packages;

public class ByteCharCodec extends CodePage2 {

    @Override
    public int getCharCount(char[] bytes, int index, int count) {
        // The range checks allow index up to the array length and count up to what remains, so a
        // zero-length range at the very end passes; the count itself comes from a new encoder's
        // countChars.
        if (bytes == null) {
            throw new NullArgumentException(AbstractCipherEngine.unscrambleString(""));
        } else if (index < 0 || index > bytes.length) {
            throw new ArgumentOutOfRangeException2("");
        } else if (count < 0 || count > bytes.length - index) {
            throw new ArgumentOutOfRangeException2(ResourceStrings.get(""));
        }
        return this.createEncoder().countChars(bytes, index, count, true);
    }

    @Override
    public char[] decode(byte[] bytes) {
        if (bytes == null) {
            throw new NullArgumentException("");
        }
        return decodeRange(bytes, 0, bytes.length);
    }

    @Override
    public Encoder createEncoder() {
        return new CharEncoderImpl();
    }

    @Override
    public AbstractCodec createDecoder() {
        return new ByteDecoderImpl();
    }

    @Override
    public int encodeChars(char[] chars, int index, int count,
                           byte[] bytes, int byteIndex) {
        return this.createEncoder().encodeChunk(chars, index, count, bytes, byteIndex, true);
    }

    @Override
    public int getMaxByteCount(int charCount) {
        if (charCount < 0) {
            throw new ArgumentOutOfRangeException2(AbstractCipherEngine.unscrambleString(""));
        }
        // Reserves four bytes per char plus six spare, so 10 chars reserve 46 bytes; encodeRange
        // sizes its scratch buffer from this bound.
        return ((int) charCount * 4) + 6;
    }

    @Override
    public char[] decodeRange(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new NullArgumentException("");
        } else if (index < 0 || bytes.length <= index) {
            throw new ArgumentOutOfRangeException2(ResourceStrings.get(""));
        } else if (count < 0 || bytes.length < index + count) {
            throw new ArgumentOutOfRangeException2(AbstractCipherEngine.unscrambleString(""));
        }
        // Decodes into an oversized buffer and keeps only the chrCount chars actually written;
        // e.g. 10 bytes get an 11-char scratch buffer.
        int maxCount = getMaxCharCount(count);
        char[] chars = new char[maxCount];
        int chrCount = decodeToChars(bytes, index, count, chars, 0);
        char[] results = new char[chrCount];
        System.arraycopy(chars, 0, results, 0, chrCount);
        return results;
    }

    public ByteCharCodec() {
        super(52936);
    }

    @Override
    public byte[] encodeRange(char[] chars,
                              int index, int count) {
        if (chars == null) {
            throw new NullArgumentException(ResourceStrings.get(""));
        } else if (index < 0 || index > chars.length) {
            throw new ArgumentOutOfRangeException2(AbstractCipherEngine.unscrambleString(""));
        } else if (count < 0 || count > chars.length - index) {
            throw new ArgumentOutOfRangeException2(ResourceStrings.get(""));
        }
        // Same pattern as decodeRange: e.g. 5 chars get a 26-byte scratch buffer, then the
        // bytCount bytes written are copied into an exact-size result.
        int maxCount = getMaxByteCount(count);
        byte[] bytes = new byte[maxCount];
        int bytCount = encodeChars(chars, index, count, bytes, 0);
        byte[] results = new byte[bytCount];
        System.arraycopy(bytes, 0, results, 0, bytCount);
        return results;
    }

    @Override
    public byte[] encode(char[] str) {
        if (str == null) {
            throw new NullArgumentException(AbstractCipherEngine.unscrambleString(""));
        }
        return encodeRange(str, 0, str.length);
    }

    @Override
    public int getDecodedCount(byte[] bytes, int index, int count) {
        if (bytes == null) {
            throw new NullArgumentException("");
        } else if (index < 0 || index > bytes.length) {
            throw new ArgumentOutOfRangeException2("");
        } else if (count < 0 || index + count > bytes.length) {
            throw new ArgumentOutOfRangeException2(ResourceStrings.get(""));
        }
        // Counts through a new decoder's convertBytesChecked without producing chars; unlike
        // decodeRange, index may equal the array length here.
        return createDecoder().convertBytesChecked(bytes, index, count, true);
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        if (byteCount < 0) {
            throw new ArgumentOutOfRangeException2(AbstractCipherEngine.unscrambleString(""));
        }
        // One char per byte plus one spare, so 10 bytes allow 11 chars.
        return ((int) byteCount) + 1;
    }

    @Override
    public int decodeToChars(byte[] bytes, int index, int count,
                             char[] chars, int charIndex) {
        return this.createDecoder().decodeChunk(bytes, index, count, chars, charIndex, true);
    }

}
