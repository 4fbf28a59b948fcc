package com.spire.pdf.packages;

/**
 * The parser of a page's content stream. A page keeps one; no member of it is called yet.
 */
public class PageParser {
}
