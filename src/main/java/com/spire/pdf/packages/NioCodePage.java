package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/**
 * A code page whose conversions are those of a Java charset: the Unicode forms UTF-8, UTF-16 and
 * UTF-32, and the code pages whose CodePageInfo entry names a JDK charset. Malformed input is
 * replaced (U+FFFD, or the charset's replacement byte), or rejected when the code page is strict;
 * the preamble is the byte order mark when the code page writes one.
 */
abstract class NioCodePage extends CodePage2 {
    private final Charset charset;
    private final byte[] byteOrderMark;
    private final boolean throwOnInvalid;

    /** The code page whose CodePageInfo entry names the JDK charset, without preamble. */
    NioCodePage(int codePage) {
        // Charset.forName throws when the named charset is not available in this JDK. This form
        // writes no preamble.
        this(codePage, Charset.forName(CodePageInfo.valueOf(codePage).getJavaName()), new byte[0], false);
    }

    NioCodePage(int codePage, Charset charset, byte[] byteOrderMark, boolean throwOnInvalid) {
        super(codePage);
        this.charset = charset;
        this.byteOrderMark = byteOrderMark;
        this.throwOnInvalid = throwOnInvalid;
    }

    @Override
    public byte[] getPreamble() {
        // A copy, so callers cannot change the stored byte order mark.
        return byteOrderMark.clone();
    }

    private CodingErrorAction onError() {
        // REPORT makes encoding and decoding throw, which surfaces as ArgumentException2. REPLACE
        // substitutes instead.
        return throwOnInvalid ? CodingErrorAction.REPORT : CodingErrorAction.REPLACE;
    }

    private ByteBuffer encodeWithCharset(char[] chars, int charIndex, int charCount) {
        try {
            // A new encoder is made on every call, because charset encoders keep state between
            // uses.
            return charset.newEncoder().onMalformedInput(onError()).onUnmappableCharacter(onError())
                    .encode(CharBuffer.wrap(chars, charIndex, charCount));
        } catch (CharacterCodingException e) {
            throw new ArgumentException2("The characters can not be encoded in " + charset.name() + ": " + e.getMessage(), "chars");
        }
    }

    private CharBuffer decodeWithCharset(byte[] bytes, int byteIndex, int byteCount) {
        try {
            // A new decoder is made on every call, for the same reason as the encoder.
            return charset.newDecoder().onMalformedInput(onError()).onUnmappableCharacter(onError())
                    .decode(ByteBuffer.wrap(bytes, byteIndex, byteCount));
        } catch (CharacterCodingException e) {
            throw new ArgumentException2("The bytes are not valid " + charset.name() + ": " + e.getMessage(), "bytes");
        }
    }

    /** The number of bytes the characters encode to. */
    @Override
    public int getCharCount(char[] chars, int charIndex, int charCount) {
        // The whole range is encoded just to measure it, so a following encodeChars encodes it
        // again. "é" counts 2 in UTF-8.
        return encodeWithCharset(chars, charIndex, charCount).remaining();
    }

    @Override
    public int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        ByteBuffer encoded = encodeWithCharset(chars, charIndex, charCount);
        int count = encoded.remaining();
        // Checked before copying, so bytes is untouched when it is too small. With length 10,
        // index 8 and 3 bytes, this throws.
        if (byteIndex + count > bytes.length) {
            throw new ArgumentException2("The byte array is too small.", "bytes");
        }
        encoded.get(bytes, byteIndex, count);
        return count;
    }

    /** The number of characters the bytes decode to. */
    @Override
    public int getDecodedCount(byte[] bytes, int byteIndex, int byteCount) {
        // The whole range is decoded just to count the characters.
        return decodeWithCharset(bytes, byteIndex, byteCount).remaining();
    }

    @Override
    public int decodeToChars(byte[] bytes, int byteIndex, int byteCount, char[] destChars, int charIndex) {
        CharBuffer decoded = decodeWithCharset(bytes, byteIndex, byteCount);
        int count = decoded.remaining();
        // Checked before copying, so destChars is untouched when it is too small.
        if (charIndex + count > destChars.length) {
            throw new ArgumentException2("The character array is too small.", "chars");
        }
        decoded.get(destChars, charIndex, count);
        return count;
    }
}
