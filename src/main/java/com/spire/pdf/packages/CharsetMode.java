package com.spire.pdf.packages;

/**
 * The character set an ISO-2022-JP stream is switched to by its escape sequences: ASCII (also
 * reached by the JIS X 0201 Roman escape), half-width katakana of JIS X 0201 (KANA) or the
 * double-byte set of JIS X 0208 (JIS0208).
 */
public enum CharsetMode {
    /**
     * The JIS X 0201 Roman escape switches to this mode too, because no separate Roman mode is
     * kept.
     */
    ASCII,
    KANA,
    JIS0208
}
