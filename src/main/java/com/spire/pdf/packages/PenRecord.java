package com.spire.pdf.packages;

/**
 * A metafile pen object ([MS-EMF] LogPen / LogPenEx, [MS-WMF] stock pens) as the object table holds it.
 */
public class PenRecord implements Counter {
    private int handle;
    private int style;
    private float width;
    private Color3 color;
    private float[] styleEntries = new float[0];

    public PenRecord() {
    }

    @Override
    public int getValue() {
        return 2;
    }

    @Override
    public void setValue(int value) {
        // The handle set here is the one getCount returns.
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

    /** EMR_CREATEPEN: ihPen, then LogPen (PenStyle, Width as a PointL whose x is the width, ColorRef). */
    public void read(BinaryDataReader reader) {
        this.handle = reader.readInt();
        this.style = reader.readInt();
        this.width = reader.readInt();
        // This skips the width PointL's y; only its x is kept, as the width.
        reader.readInt();
        this.color = reader.readRgbColor();
    }

    /**
     * EMR_EXTCREATEPEN: ihPen, offBmi, cbBmi, offBits, cbBits, then LogPenEx (PenStyle, Width, BrushStyle,
     * ColorRef, BrushHatch, NumStyleEntries, StyleEntry[]).
     */
    public void readExtended(BinaryDataReader reader) {
        this.handle = reader.readInt();
        // offBmi, cbBmi, offBits and cbBits are skipped, so no brush bitmap is read.
        reader.readInt();
        reader.readInt();
        reader.readInt();
        reader.readInt();
        this.style = reader.readInt();
        this.width = reader.readInt();
        // Skips BrushStyle.
        reader.readInt();
        this.color = reader.readRgbColor();
        // Skips BrushHatch.
        reader.readInt();
        int count = reader.readInt();
        // A negative count throws NegativeArraySizeException.
        this.styleEntries = new float[count];
        for (int i = 0; i < count; i++) {
            this.styleEntries[i] = reader.readInt();
        }
    }

    /**
     * The stroke this pen draws with, or null for a null pen (PS_NULL). A pen without a colour of its own
     * draws in the given colour.
     */
    public ObjectDrawContext createStroke(Color3 defaultColor) {
        // The low four bits hold the pen kind. Kind 5 is a null pen, which draws nothing.
        int penStyle = this.style & 0xF;
        if (penStyle == 5) {
            return null;
        }
        // A pen without a colour of its own draws in the given default colour.
        ObjectDrawContext stroke = new ObjectDrawContext(this.color != null ? this.color : defaultColor,
                this.width);
        // Cap and join are read from separate four-bit fields, so each switch masks only its own
        // bits.
        switch (this.style & 0xF00) {
            case 0x100:
                stroke.setCapStyle(1);
                break;
            case 0x200:
                stroke.setCapStyle(0);
                break;
            default:
                stroke.setCapStyle(2);
                break;
        }
        switch (this.style & 0xF000) {
            case 0x1000:
                stroke.setLineJoin(1);
                break;
            case 0x2000:
                stroke.setLineJoin(0);
                break;
            default:
                stroke.setLineJoin(2);
                break;
        }
        if (penStyle >= 1 && penStyle <= 4) {
            stroke.setDashStyle(penStyle);
        } else if (penStyle == 7 && this.styleEntries.length > 0) {
            float[] pattern = new float[this.styleEntries.length];
            for (int i = 0; i < pattern.length; i++) {
                // Entries are made relative to the width: width 2 with entries 6 and 2 gives 3 and
                // 1. A width of zero or less keeps them as read.
                pattern[i] = this.width > 0 ? this.styleEntries[i] / this.width : this.styleEntries[i];
            }
            stroke.setDashPattern(pattern);
        }
        return stroke;
    }
}
