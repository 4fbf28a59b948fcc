package com.spire.pdf.packages;

/**
 * The character set an ISO-2022-JP stream is switched to by its escape sequences: ASCII (also
 * reached by the JIS X 0201 Roman escape, SINGLE_BYTE), half-width katakana of JIS X 0201
 * (KANA, the same as KATAKANA) or a double-byte set (JIS X 0208 / 0212).
 */
public final class CharsetMode {
    public static final CharsetMode ASCII = new CharsetMode("ASCII");
    public static final CharsetMode SINGLE_BYTE = ASCII;
    public static final CharsetMode KANA = new CharsetMode("KANA");
    public static final CharsetMode KATAKANA = KANA;
    public static final CharsetMode DOUBLE_BYTE = new CharsetMode("DOUBLE_BYTE");

    private final String name;

    private CharsetMode(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
