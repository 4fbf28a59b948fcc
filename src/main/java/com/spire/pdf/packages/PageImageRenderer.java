package com.spire.pdf.packages;

/**
 * Draws a page into an image. A page keeps one; no member of it is called yet.
 */
public class PageImageRenderer {
}
