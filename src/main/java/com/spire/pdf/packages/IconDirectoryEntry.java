package com.spire.pdf.packages;

/**
 * An entry of an icon file's directory (ICONDIRENTRY): the image's width, height, colour count and
 * a reserved byte, its colour planes and bits per pixel (taken from the image's bitmap header where
 * the directory leaves them 0), and the image's bytes.
 */
public final class IconDirectoryEntry {
    /** Width in pixels, 0 meaning 256. */
    public byte tag0;
    /** Height in pixels, 0 meaning 256. */
    public byte tag1;
    /** Colours in the palette, 0 when there is none. */
    public byte tag2;
    /** Reserved. */
    public byte tag3;
    /** Colour planes. */
    public short shortA;
    /** Bits per pixel. */
    public short shortB;
    /** The image: a bitmap without its file header, or a PNG file. */
    public byte[] data;
}
