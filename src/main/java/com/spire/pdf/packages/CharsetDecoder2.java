package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A text encoding: converts between strings and bytes in one character set, and knows the byte
 * order mark (preamble) that may start text in it. The shared instances are the UTF-16 forms,
 * ASCII, and ISO-8859-1, which maps every byte to the character of the same code and back and
 * so carries PDF syntax (keywords, names, stream markers) through unchanged.
 */
public class CharsetDecoder2 {
    private static final CharsetDecoder2 UTF16_LE = new CharsetDecoder2(StandardCharsets.UTF_16LE, 1200, new byte[]{(byte) 0xFF, (byte) 0xFE});
    private static final CharsetDecoder2 UTF16_BE = new CharsetDecoder2(StandardCharsets.UTF_16BE, 1201, new byte[]{(byte) 0xFE, (byte) 0xFF});
    private static final CharsetDecoder2 ASCII = new CharsetDecoder2(StandardCharsets.US_ASCII, 20127, new byte[0]);
    private static final CharsetDecoder2 LATIN1 = new CharsetDecoder2(StandardCharsets.ISO_8859_1, 28591, new byte[0]);
    /**
     * UTF-8's preamble is its byte order mark; ASCII and Latin-1 have none.
     */
    private static final CharsetDecoder2 UTF8 = new CharsetDecoder2(StandardCharsets.UTF_8, 65001, new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});

    private final Charset charset;
    private final int codePage;
    private final byte[] preamble;

    protected CharsetDecoder2(Charset charset, int codePage, byte[] preamble) {
        this.charset = charset;
        this.codePage = codePage;
        this.preamble = preamble;
    }

    /** UTF-16, little-endian. */
    public static CharsetDecoder2 getUtf16Encoding() {
        return UTF16_LE;
    }

    public static CharsetDecoder2 getUnicodeEncoding() {
        return UTF16_LE;
    }

    /** UTF-16, big-endian: the form of PDF text strings that start with FE FF. */
    public static CharsetDecoder2 getUtf16BeEncoding() {
        return UTF16_BE;
    }

    public static CharsetDecoder2 getUtf16Be() {
        return UTF16_BE;
    }

    public static CharsetDecoder2 getAsciiEncoding() {
        return ASCII;
    }

    /** The byte-for-byte encoding used for PDF syntax. */
    public static CharsetDecoder2 getInstance() {
        return LATIN1;
    }

    public static CharsetDecoder2 getDefault() {
        return LATIN1;
    }

    public static CharsetDecoder2 getDefaultEncoding() {
        return LATIN1;
    }

    public static CharsetDecoder2 getEncoder() {
        return LATIN1;
    }

    public static CharsetDecoder2 getDecoder() {
        return LATIN1;
    }

    public static CharsetDecoder2 getCodec() {
        return LATIN1;
    }

    /** The encoding of a file signature: plain bytes. */
    public static CharsetDecoder2 getHeaderEncoding() {
        return LATIN1;
    }

    /** The encoding of the names of archive entries. */
    public static CharsetDecoder2 getEntryEncoding() {
        return UTF8;
    }

    /** The encoding XML is written in unless another is given. */
    public static CharsetDecoder2 getDefaultCharset() {
        return UTF8;
    }

    /** The encoding with the given name (a charset name or alias). */
    public static CharsetDecoder2 getEncoding(String name) {
        // An unknown or illegal name throws from Charset.forName (UnsupportedCharsetException or
        // IllegalCharsetNameException).
        Charset charset = Charset.forName(name);
        // Plain UTF-16 maps to little-endian here, although Java's UTF-16 encodes big-endian with
        // a byte order mark.
        if (charset.equals(StandardCharsets.UTF_16LE) || charset.equals(StandardCharsets.UTF_16)) {
            return UTF16_LE;
        }
        if (charset.equals(StandardCharsets.UTF_16BE)) {
            return UTF16_BE;
        }
        if (charset.equals(StandardCharsets.UTF_8)) {
            return UTF8;
        }
        if (charset.equals(StandardCharsets.US_ASCII)) {
            return ASCII;
        }
        if (charset.equals(StandardCharsets.ISO_8859_1)) {
            return LATIN1;
        }
        // Any other charset gets code page 0, no preamble, and a new instance on every call.
        return new CharsetDecoder2(charset, 0, new byte[0]);
    }

    public static CharsetDecoder2 forName(String name) {
        return getEncoding(name);
    }

    /** The bytes re-encoded from one encoding into another. */
    public static byte[] convert(CharsetDecoder2 from, CharsetDecoder2 to, byte[] bytes) {
        // Characters the target lacks become its replacement, for example '?' in ASCII.
        return to.getBytes(from.decode(bytes));
    }

    public int getCodePage() {
        return this.codePage;
    }

    /** The byte order mark of the encoding; empty when it has none. */
    public byte[] getPreamble() {
        // Returns a copy, so callers cannot alter the shared preamble.
        return this.preamble.clone();
    }

    public byte[] getBytes(String text) {
        // Never writes the preamble; callers that need it write it themselves.
        return text.getBytes(this.charset);
    }

    public byte[] encode(String text) {
        return getBytes(text);
    }

    /** Encodes count characters of text from index into bytes at byteIndex; returns the bytes written. */
    public int encode(String text, int index, int count, byte[] bytes, int byteIndex) {
        // Throws when the range runs past text or the encoded bytes do not fit at byteIndex.
        byte[] encoded = getBytes(text.substring(index, index + count));
        System.arraycopy(encoded, 0, bytes, byteIndex, encoded.length);
        return encoded.length;
    }

    public int getByteCount(String text) {
        // Encodes the whole text only to count it: the euro sign gives 3 in UTF-8.
        return getBytes(text).length;
    }

    public String decode(byte[] bytes) {
        // Malformed input becomes U+FFFD instead of throwing.
        return new String(bytes, this.charset);
    }

    public String decode(byte[] bytes, int index, int count) {
        return new String(bytes, index, count, this.charset);
    }

    public String getString(byte[] bytes) {
        return decode(bytes);
    }

    public String getString(byte[] bytes, int index, int count) {
        return decode(bytes, index, count);
    }
}
