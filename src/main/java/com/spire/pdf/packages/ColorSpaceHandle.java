package com.spire.pdf.packages;

/**
 * The handle that a colour space wrapper ({@link com.spire.pdf.colorspace.PdfColorSpaces}) keeps
 * in its public {@code handle} field. The wrappers leave it null and nothing reads it, so it has no
 * members of its own.
 */
public class ColorSpaceHandle {
}
