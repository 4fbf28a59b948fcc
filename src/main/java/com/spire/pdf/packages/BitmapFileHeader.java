package com.spire.pdf.packages;

/**
 * The file header of a BMP file (BITMAPFILEHEADER) as read before the info header: the info header
 * takes the pixel data's length from the file's length less the 14 bytes of this header and its own.
 */
public class BitmapFileHeader {
    /** The length of the whole BMP file in bytes (bfSize). */
    public long length;
}
