/*
 * Converts between chars and UTF-7 bytes by building the whole result in memory with encode or
 * decode. The two count methods run that same full conversion and return its length. The two copy
 * methods convert, check that the destination has room, then copy. No state survives between
 * calls, so each call starts and ends outside a base64 run.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Code page 65000, UTF-7 (RFC 2152): the directly encoded characters pass as ASCII bytes, '+' is
 * written "+-", and every other run of characters is written as '+', the modified base64 of its
 * UTF-16 code units, and '-'.
 */
public class Utf7Encoding extends CodePage2 {
    /**
     * A char's position in this string is its 6-bit value. decode uses indexOf both to test
     * whether a byte is a digit and to get its value.
     */
    private static final String BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /** RFC 2152 set D and the white space that pass unencoded. */
    private static final String DIRECT = "'(),-./:? \t\r\n";

    public Utf7Encoding() {
        super(65000);
    }

    /**
     * '+' is not direct. It is escaped separately, so a literal '+' never opens a base64 run.
     */
    private static boolean isDirect(char c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                || DIRECT.indexOf(c) >= 0;
    }

    private static byte[] encode(char[] chars, int charIndex, int charCount) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int end = charIndex + charCount;
        int i = charIndex;
        while (i < end) {
            char c = chars[i];
            if (isDirect(c)) {
                // Direct chars are all ASCII, so the single byte written holds the whole char.
                out.write(c);
                i++;
            } else if (c == '+') {
                out.write('+');
                out.write('-');
                i++;
            } else {
                out.write('+');
                int bits = 0;
                int bitCount = 0;
                // The run goes on over consecutive chars that are neither direct nor '+'. Each
                // UTF-16 unit adds 16 bits, and whole 6-bit digits are emitted at once. At most 5
                // bits are pending before a shift, so higher bits pushed out of the int are never
                // needed. For example, 'é' (0x00E9) yields 'A' and 'O' with 4 bits left.
                while (i < end && !isDirect(chars[i]) && chars[i] != '+') {
                    bits = (bits << 16) | chars[i++];
                    bitCount += 16;
                    while (bitCount >= 6) {
                        bitCount -= 6;
                        out.write(BASE64.charAt((bits >> bitCount) & 0x3F));
                    }
                }
                if (bitCount > 0) {
                    // Leftover bits are padded on the right with zeros to fill a last digit. For
                    // 'é', the 4 bits 1001 become 100100 = 36, 'k', so the output is "+AOk-".
                    out.write(BASE64.charAt((bits << (6 - bitCount)) & 0x3F));
                }
                // The '-' is always written, even when the next char is a direct '-'. That case
                // gives "--", and decode absorbs only the first.
                out.write('-');
            }
        }
        return out.toByteArray();
    }

    private static String decode(byte[] bytes, int byteIndex, int byteCount) {
        StringBuilder sb = new StringBuilder();
        int end = byteIndex + byteCount;
        int i = byteIndex;
        while (i < end) {
            // Each byte becomes the char of the same value (0-255), so direct text must be ASCII
            // to round-trip.
            char c = (char) (bytes[i++] & 0xFF);
            if (c != '+') {
                sb.append(c);
                continue;
            }
            if (i < end && bytes[i] == '-') {
                sb.append('+');
                i++;
                continue;
            }
            int bits = 0;
            int bitCount = 0;
            // Each 16 bits gathered yield one UTF-16 unit, and fewer than 16 leftover bits are
            // dropped as padding. "AOk" gives 18 bits: one char 0xE9, with 2 bits dropped. A '+'
            // followed by neither '-' nor a digit is dropped.
            while (i < end && BASE64.indexOf((char) (bytes[i] & 0xFF)) >= 0) {
                bits = (bits << 6) | BASE64.indexOf((char) (bytes[i++] & 0xFF));
                bitCount += 6;
                if (bitCount >= 16) {
                    bitCount -= 16;
                    sb.append((char) ((bits >> bitCount) & 0xFFFF));
                }
            }
            // the '-' that ends a base64 run is absorbed
            if (i < end && bytes[i] == '-') {
                i++;
            }
        }
        return sb.toString();
    }

    /** The number of bytes the characters encode to. */
    @Override
    public int getCharCount(char[] chars, int charIndex, int charCount) {
        // The count comes from a full encode, so it costs as much as encoding itself.
        return encode(chars, charIndex, charCount).length;
    }

    @Override
    public int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        byte[] encoded = encode(chars, charIndex, charCount);
        // The check comes before any write, so a destination that is too small is left untouched.
        if (byteIndex + encoded.length > bytes.length) {
            throw new ArgumentException2("The byte array is too small.", "bytes");
        }
        System.arraycopy(encoded, 0, bytes, byteIndex, encoded.length);
        return encoded.length;
    }

    /** The number of characters the bytes decode to. */
    @Override
    public int getDecodedCount(byte[] bytes, int byteIndex, int byteCount) {
        // The count comes from a full decode.
        return decode(bytes, byteIndex, byteCount).length();
    }

    @Override
    public int decodeToChars(byte[] bytes, int byteIndex, int byteCount, char[] destChars, int charIndex) {
        String decoded = decode(bytes, byteIndex, byteCount);
        // As in encodeChars, the check comes before any char is written.
        if (charIndex + decoded.length() > destChars.length) {
            throw new ArgumentException2("The char array is too small.", "chars");
        }
        decoded.getChars(0, decoded.length(), destChars, charIndex);
        return decoded.length();
    }
}
