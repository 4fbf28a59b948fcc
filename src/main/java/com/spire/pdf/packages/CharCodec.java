package com.spire.pdf.packages;

/**
 * Byte and char arrays one for one: each byte is the char of its unsigned value, each char
 * the byte of its low eight bits (as the four-char codes and hex dump lines of PdfBoxHeader).
 */
public final class CharCodec {

    private CharCodec() {
    }

    public static char[] toChars(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The mask stops sign extension, so byte 0xE9 gives char 0xE9, not 0xFFE9.
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return chars;
    }

    public static byte[] toBytes(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            // The high byte is dropped, so char 0x20AC becomes byte 0xAC.
            bytes[i] = (byte) text.charAt(i);
        }
        return bytes;
    }
}
