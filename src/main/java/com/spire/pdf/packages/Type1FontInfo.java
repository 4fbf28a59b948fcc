/*
 * Mutable holder for a font's properties and tables, filled through setters and read back through
 * getters. The constructor gives every object field a non-null default except fontName and
 * fontData, so getters return usable objects before any setter runs. unscrambleText is a
 * standalone static helper that XORs each character with a fixed key.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.type1.internals.CommentsArray;

public class Type1FontInfo {
    private String fontName;
    private int version;
    private double italicAngle;
    private int flags;
    private Rect boundingBox;

    @Deprecated
    private GlyphNameTable metrics;
    private byte[] fontData;
    private Matrix4 fontMatrix;
    private GlyphEncoding encodingVector;
    private CharMetrics charMetrics;
    private GlyphTable glyphTable;
    private CharStrings charStrings;
    private CommentsArray comments;
    private int glyphCount;

    public void setGlyphCount(int value) {
        this.glyphCount = value;
    }

    public String getFontName() {
        return fontName;
    }

    public void setCharStrings(CharStrings value) {
        this.charStrings = value;
    }

    public CharStrings getCharStrings() {
        return this.charStrings;
    }

    public int getGlyphCount() {
        return this.glyphCount;
    }

    public void setCharMetrics(CharMetrics value) {
        this.charMetrics = value;
    }

    public int getFlags() {
        return flags;
    }

    public void setEncodingVector(GlyphEncoding value) {
        this.encodingVector = value;
    }

    public GlyphTable getGlyphTable() {
        return this.glyphTable;
    }

    public void setFlags(int value) {
        this.flags = value;
    }

    public Matrix4 getFontMatrix() {
        return this.fontMatrix;
    }

    public byte[] getFontData() {
        return this.fontData;
    }

    public CommentsArray getComments() {
        return this.comments;
    }

    public int getVersion() {
        return version;
    }

    public void setFontName(String value) {
        this.fontName = value;
    }

    public void setComments(CommentsArray value) {
        this.comments = value;
    }

    public void setItalicAngle(double value) {
        this.italicAngle = value;
    }

    @Deprecated
    public void setMetrics(GlyphNameTable value) {
        this.metrics = value;
    }

    @Deprecated
    public GlyphNameTable getMetrics() {
        return this.metrics;
    }

    public double getItalicAngle() {
        return this.italicAngle;
    }

    public void setGlyphTable(GlyphTable value) {
        this.glyphTable = value;
    }

    public void setVersion(int value) {
        this.version = value;
    }

    public Type1FontInfo() {
        // Default instances ensure that callers reading collections or tables before any setter
        // runs get empty objects rather than null.
        this.comments = new CommentsArray();
        this.charStrings = new CharStrings();
        this.metrics = new GlyphNameTable();
        this.fontMatrix = new Matrix4();
        this.boundingBox = new Rect();
        this.encodingVector = new GlyphEncoding();
        this.charMetrics = new CharMetrics();
        this.glyphTable = new GlyphTable();
        // Default matrix values 1,0,0,1,0,0 and an all-zero bounding box give readers defined
        // values when the parsed data sets neither.
        this.fontMatrix.setValues(new double[] {1, 0, 0, 1, 0, 0});
        this.boundingBox.setValues(new double[] {0, 0, 0, 0});
    }

    public void setFontData(byte[] value) {
        // Stores the array reference exactly as given, without making a copy.
        this.fontData = value;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public CharMetrics getCharMetrics() {
        return charMetrics;
    }

    public GlyphEncoding getEncodingVector() {
        return encodingVector;
    }

    public void setFontMatrix(Matrix4 value) {
        this.fontMatrix = value;
    }

    public void setBoundingBox(Rect value) {
        this.boundingBox = value;
    }

    /**
     * Walks from the last character toward the first in pairs, XORing both characters of each pair
     * with the same value (80 ^ 4 = 84), so applying the method twice returns the original string.
     */
    public static String unscrambleText(String s)
    {
        final int N = (5 << 3) ^ 2;
        int n = s.length();
        char[] cs = new char[n];
        int i = n;
        int k = (5 << 4) ^ (2 << 1);
        while (--i >= 0)
        {
            cs[i] = (char)(s.charAt(i) ^ k);

            // With an odd length the loop stops here after handling index 0 alone.
            if (--i < 0)
            {
                break;
            }
            cs[i] = (char)(s.charAt(i) ^ (5 << 4) ^ (2 << 1));
        }
        return new String(cs);
    }
}
