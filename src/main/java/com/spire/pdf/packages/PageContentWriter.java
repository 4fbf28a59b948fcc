package com.spire.pdf.packages;

/**
 * Writes a page's content stream. A page keeps one; no member of it is called yet.
 */
public class PageContentWriter {
}
