package com.spire.pdf.packages;

/**
 * What a sub font's dictionary gives about the font as a whole: its FontMatrix (null while the
 * dictionary gives none) and its FontBBox.
 */
public class FontDataHolder {
    public FontMatrix matrix;
    public ColorValue2 color;
}
