package com.spire.pdf.packages;

import java.awt.RenderingHints;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The character sets of metafile text. A metafile font names a Windows character set by number
 * (0 ANSI, 2 symbol, 128 Shift-JIS, 204 Russian, ...); the table gives the decoder that turns the
 * text's bytes into characters. A Graphics2D can carry another table under {@link #HINT_KEY}.
 * {@link #SHIFT_JIS} also holds the double-byte Shift-JIS code table, indexed by lead byte << 8
 * | trail byte.
 */
public class CharsetTable {
    /** The rendering hint under which a Graphics2D carries the table to use. */
    public static final RenderingHints.Key HINT_KEY = new RenderingHints.Key(0x43485354) {
        // RenderingHints accepts only a CharsetTable or null under this key.
        @Override
        public boolean isCompatibleValue(Object value) {
            return value == null || value instanceof CharsetTable;
        }
    };

    public static final CharsetTable DEFAULT = new CharsetTable(null);
    /**
     * Built when the class loads: 124 lead bytes times 189 trail bytes give 23,436 decoded pairs,
     * stored in a 65,536-char table.
     */
    public static final CharsetTable SHIFT_JIS = new CharsetTable(buildDoubleByteTable(charset("windows-31j")));

    /** The characters of the double-byte codes (lead byte << 8 | trail byte); null when none. */
    public final char[] doubleByteTable;

    public CharsetTable(char[] doubleByteTable) {
        this.doubleByteTable = doubleByteTable;
    }

    /**
     * The decoder of the text of a font with the given Windows character set.
     */
    public Decoder getDecoder(int windowsCharset) {
        // Any number not listed, including 0 and 1, falls to windows-1252.
        switch (windowsCharset) {
            case 2: // SYMBOL_CHARSET: the bytes are the glyph codes
                return new Decoder(StandardCharsets.ISO_8859_1, 1);
            case 77:
                return new Decoder(charset("x-MacRoman"), 1);
            case 128:
                return new Decoder(charset("windows-31j"), 2);
            case 129:
                return new Decoder(charset("x-windows-949"), 2);
            case 130:
                return new Decoder(charset("x-Johab"), 2);
            case 134:
                return new Decoder(charset("GBK"), 2);
            case 136:
                return new Decoder(charset("x-windows-950"), 2);
            case 161:
                return new Decoder(charset("windows-1253"), 1);
            case 162:
                return new Decoder(charset("windows-1254"), 1);
            case 163:
                return new Decoder(charset("windows-1258"), 1);
            case 177:
                return new Decoder(charset("windows-1255"), 1);
            case 178:
                return new Decoder(charset("windows-1256"), 1);
            case 186:
                return new Decoder(charset("windows-1257"), 1);
            case 204:
                return new Decoder(charset("windows-1251"), 1);
            case 222:
                return new Decoder(charset("x-windows-874"), 1);
            case 238:
                return new Decoder(charset("windows-1250"), 1);
            case 255:
                return new Decoder(charset("IBM437"), 1);
            default: // ANSI_CHARSET, DEFAULT_CHARSET and the rest
                return new Decoder(charset("windows-1252"), 1);
        }
    }

    private static Charset charset(String name) {
        // A charset the JVM lacks becomes ISO-8859-1, which maps each byte to U+0000..U+00FF. So
        // decoding still works but gives the wrong characters for that set.
        return Charset.isSupported(name) ? Charset.forName(name) : StandardCharsets.ISO_8859_1;
    }

    private static char[] buildDoubleByteTable(Charset charset) {
        // Codes outside lead 0x81..0xfc and trail 0x40..0xfc keep '\0'.
        char[] table = new char[0x10000];
        byte[] pair = new byte[2];
        for (int lead = 0x81; lead <= 0xfc; lead++) {
            for (int trail = 0x40; trail <= 0xfc; trail++) {
                pair[0] = (byte) lead;
                pair[1] = (byte) trail;
                String decoded = new String(pair, charset);
                // A pair that does not decode to exactly one char is stored as U+FFFD. For
                // example, 0xb1 is a single-byte katakana lead, so 0xb1 0x41 gives two chars and
                // becomes U+FFFD. Under the ISO-8859-1 fallback every pair becomes U+FFFD.
                table[(lead << 8) | trail] = decoded.length() == 1 ? decoded.charAt(0) : '\uFFFD';
            }
        }
        return table;
    }

    /**
     * Turns the bytes of a text into its characters.
     */
    public static class Decoder {
        private final Charset charset;
        /** The bytes a character takes (2 for the double-byte character sets, which mix 1 and 2). */
        public final int bytesPerChar;

        public Decoder(Charset charset, int bytesPerChar) {
            this.charset = charset;
            this.bytesPerChar = bytesPerChar;
        }

        public String decode(byte[] data) {
            // Malformed bytes become replacement characters instead of throwing. bytesPerChar
            // plays no part here.
            return new String(data, charset);
        }
    }
}
