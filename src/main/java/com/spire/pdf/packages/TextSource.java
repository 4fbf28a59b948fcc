package com.spire.pdf.packages;

/**
 * A source of text, as StringCharReader2 reads its characters from: the whole text it holds.
 */
public interface TextSource {
    /** The text. */
    String getText();
}
