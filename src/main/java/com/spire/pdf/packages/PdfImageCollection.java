package com.spire.pdf.packages;

/**
 * The images a raster delegate ({@link RasterTask}) processes pixels for; its users hand it on
 * and call none of its members.
 */
public class PdfImageCollection {
}
