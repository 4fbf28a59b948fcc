package com.spire.pdf.packages;

/**
 * A source of the characters a reader's binary content is decoded from, set on the reader in place of
 * the reader's own text (PrefixLookup.setAccessor); Base64DecodingStream reads through it.
 */
public interface CharDecoder {
    /** Reads up to count characters into chars from startIndex; returns how many it read. */
    int readChars(char[] chars, int startIndex, int count);
}
