package com.spire.pdf.packages;

/**
 * A run of text found on a page. A page keeps a list of them; no member of it is called yet.
 */
public class TextSegment {
}
