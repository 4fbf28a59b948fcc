package com.spire.pdf.packages;

/**
 * A metafile brush object ([MS-EMF] LogBrush, monochrome and DIB pattern brushes, [MS-WMF] stock brushes)
 * as the object table holds it. Styles: 0 solid, 1 null, 2 hatched, 3 pattern, 5 and 6 DIB pattern.
 */
public class PolygonRecord implements Counter {
    private int handle;
    private int style;
    private Color3 color = Color3.black;
    private int hatch;
    private Color3 background = Color3.transparent;
    private byte[] patternBytes;

    public PolygonRecord() {
    }

    @Override
    public int getValue() {
        return 1;
    }

    @Override
    public void setValue(int value) {
        // The handle is set through setValue and read back through getCount.
        this.handle = value;
    }

    @Override
    public int getCount() {
        return this.handle;
    }

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int value) {
        this.style = value;
    }

    public Color3 getColor() {
        return this.color;
    }

    public void setColor(Color3 value) {
        this.color = value;
    }

    /** The colour behind a hatched brush's lines. */
    public void setBackground(Color3 value) {
        this.background = value;
    }

    /** EMR_CREATEBRUSHINDIRECT: ihBrush, then LogBrush (BrushStyle, ColorRef, BrushHatch). */
    public void read(BinaryDataReader reader) {
        this.handle = reader.readInt();
        this.style = reader.readInt();
        this.color = reader.readRgbColor();
        this.hatch = reader.readInt();
    }

    /** EMR_CREATEDIBPATTERNBRUSHPT: ihBrush, Usage, offBmi, cbBmi, offBits, cbBits, then the DIB. */
    public void readDibPattern(BinaryDataReader reader) {
        this.handle = reader.readInt();
        // Usage and offBmi are read only to move past them.
        reader.readInt();
        reader.readInt();
        int bmiSize = reader.readInt();
        // offBits is read only to move past it; the header and bits are taken from their sizes
        // alone.
        reader.readInt();
        int bitsSize = reader.readInt();
        // A DIB pattern brush always ends with style 6, whatever style it had before.
        this.style = 6;
        this.patternBytes = ImageUtils.readBmpBytes(reader, bmiSize, bitsSize);
    }

    /**
     * EMR_CREATEMONOBRUSH: laid out as a DIB pattern brush; the 1-bit pattern draws its clear bits in the
     * text colour and its set bits in the background colour.
     */
    public void readMonoBrush(BinaryDataReader reader, Color3 foreground, Color3 background) {
        this.readDibPattern(reader);
        // Set after readDibPattern, which sets style 6, so a mono brush ends as a style 3 pattern.
        this.style = 3;
        byte[] bmp = this.patternBytes;
        // The palette starts after the 14-byte file header plus the info header, whose
        // little-endian size is stored at byte 14. Example: a 40-byte header puts the palette at
        // byte 54.
        int palette = 14 + ((bmp[14] & 255) | (bmp[15] & 255) << 8 | (bmp[16] & 255) << 16 | (bmp[17] & 255) << 24);
        // The two palette entries need 8 bytes; a shorter pattern keeps its own palette.
        if (bmp.length >= palette + 8) {
            // Entry 0, for clear bits, takes the foreground colour; entry 1, for set bits, takes
            // the background colour.
            setPaletteEntry(bmp, palette, foreground);
            setPaletteEntry(bmp, palette + 4, background);
        }
    }

    private static void setPaletteEntry(byte[] bmp, int offset, Color3 color) {
        // Each palette entry is stored as blue, green, red, then a reserved zero byte.
        bmp[offset] = (byte) color.getBlue();
        bmp[offset + 1] = (byte) color.getGreen();
        bmp[offset + 2] = (byte) color.getRed();
        bmp[offset + 3] = 0;
    }

    /** The paint this brush fills with, or null for a null brush; a pattern is placed by the transform. */
    public BrushSource createPaint(LayoutPolicy transform) {
        switch (this.style) {
            case 1:
                return null;
            case 2:
                return new Brush6(this.hatch, this.color, this.background);
            case 3:
            case 5:
            case 6:
                // A pattern style with no pattern bytes falls back to a solid brush in the brush
                // colour.
                if (this.patternBytes != null) {
                    Brush5 pattern = new Brush5(this.patternBytes);
                    pattern.setTransform(transform);
                    return pattern;
                }
                return new Brush2(this.color);
            // Solid and unknown styles both fill with the brush colour.
            default:
                return new Brush2(this.color);
        }
    }
}
