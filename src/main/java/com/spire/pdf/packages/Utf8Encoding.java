package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * The UTF-8 code page (65001). It may write the byte order mark as its preamble, and may reject
 * malformed input instead of replacing it with U+FFFD.
 */
public class Utf8Encoding extends CodePage2 {
    private static final byte[] BYTE_ORDER_MARK = {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};

    private final boolean emitIdentifier;
    private final boolean throwOnInvalid;

    public Utf8Encoding(boolean emitIdentifier) {
        this(emitIdentifier, false);
    }

    public Utf8Encoding(boolean emitIdentifier, boolean throwOnInvalid) {
        super(65001);
        this.emitIdentifier = emitIdentifier;
        this.throwOnInvalid = throwOnInvalid;
    }

    @Override
    public byte[] getPreamble() {
        return emitIdentifier ? BYTE_ORDER_MARK.clone() : new byte[0];
    }

    private CodingErrorAction onError() {
        return throwOnInvalid ? CodingErrorAction.REPORT : CodingErrorAction.REPLACE;
    }

    private ByteBuffer utf8Encode(char[] chars, int charIndex, int charCount) {
        try {
            return StandardCharsets.UTF_8.newEncoder().onMalformedInput(onError()).onUnmappableCharacter(onError())
                    .encode(CharBuffer.wrap(chars, charIndex, charCount));
        } catch (CharacterCodingException e) {
            throw new ArgumentException2("The characters are not valid UTF-16: " + e.getMessage(), "chars");
        }
    }

    private CharBuffer utf8Decode(byte[] bytes, int byteIndex, int byteCount) {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(onError()).onUnmappableCharacter(onError())
                    .decode(ByteBuffer.wrap(bytes, byteIndex, byteCount));
        } catch (CharacterCodingException e) {
            throw new ArgumentException2("The bytes are not valid UTF-8: " + e.getMessage(), "bytes");
        }
    }

    /** The number of bytes the characters encode to. */
    @Override
    public int getCharCount(char[] chars, int charIndex, int charCount) {
        return utf8Encode(chars, charIndex, charCount).remaining();
    }

    @Override
    public int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        ByteBuffer encoded = utf8Encode(chars, charIndex, charCount);
        int count = encoded.remaining();
        if (byteIndex + count > bytes.length) {
            throw new ArgumentException2("The byte array is too small.", "bytes");
        }
        encoded.get(bytes, byteIndex, count);
        return count;
    }

    /** The number of characters the bytes decode to. */
    @Override
    public int getDecodedCount(byte[] bytes, int byteIndex, int byteCount) {
        return utf8Decode(bytes, byteIndex, byteCount).remaining();
    }

    @Override
    public int decodeToChars(byte[] bytes, int byteIndex, int byteCount, char[] destChars, int charIndex) {
        CharBuffer decoded = utf8Decode(bytes, byteIndex, byteCount);
        int count = decoded.remaining();
        if (charIndex + count > destChars.length) {
            throw new ArgumentException2("The character array is too small.", "chars");
        }
        decoded.get(destChars, charIndex, count);
        return count;
    }
}
