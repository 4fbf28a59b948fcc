package com.spire.pdf.packages;

/**
 * A one-byte font encoding named as a PDF names it (StandardEncoding, MacRomanEncoding,
 * WinAnsiEncoding, SymbolEncoding): the Unicode character of each character code, from the
 * tables of {@link EncodingTables}.
 */
public final class CharsetMap {
    private final int[] unicodes;

    private CharsetMap(int[] unicodes) {
        this.unicodes = unicodes;
    }

    /** The encoding of the given name. */
    public static CharsetMap forName(String encodingName) {
        if ("StandardEncoding".equals(encodingName)) {
            return new CharsetMap(EncodingTables.STANDARD);
        }
        if ("MacRomanEncoding".equals(encodingName)) {
            return new CharsetMap(EncodingTables.MAC_ROMAN);
        }
        if ("WinAnsiEncoding".equals(encodingName)) {
            return new CharsetMap(EncodingTables.WIN_ANSI);
        }
        if ("SymbolEncoding".equals(encodingName)) {
            return new CharsetMap(EncodingTables.SYMBOL);
        }
        // Names match exactly and case-sensitively. A null name also ends here.
        throw new IllegalArgumentException("Unknown encoding: " + encodingName);
    }

    /** The Unicode character of the code; a code the encoding leaves undefined stays as it is. */
    public char mapChar(int code) {
        // Only the low byte picks the table entry, so code 0x141 reads the entry of 0x41.
        int unicode = unicodes[code & 0xff];
        return (char) (unicode == 0 ? code : unicode);
    }
}
