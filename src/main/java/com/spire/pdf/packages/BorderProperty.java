package com.spire.pdf.packages;

/**
 * A Word border read from a BRC ([MS-DOC] 2.9.15 Brc, 8 bytes) or a Brc80 (2.9.17, 4 bytes): its
 * colour, line width (dptLineWidth, in eighths of a point) and line style (brcType). A BRC of all
 * 0xFF bytes is the nil border: its width is 0xFFFFFFFF (unset) and its style {@link BorderLineStyle#Cleared}.
 */
public class BorderProperty implements ItemSource2 {
    /** The Brc80 colour indexes (ico, [MS-DOC] 2.9.119) as RGB; index 0 is the automatic colour. */
    static final int[] ICO_COLORS = {
            -1, 0x000000, 0x0000FF, 0x00FFFF, 0x00FF00, 0xFF00FF, 0xFF0000, 0xFFFF00, 0xFFFFFF,
            0x000080, 0x008080, 0x008000, 0x800080, 0x800000, 0x808000, 0x808080, 0xC0C0C0 };

    private final long width;
    private final BorderLineStyle lineStyle;
    private final BorderColor color;
    private final int space;
    private final boolean shadow;
    private final boolean frame;

    public BorderProperty(byte[] brc) {
        // The border is nil only if every byte is 0xFF, and an empty array counts as nil too.
        boolean nil = true;
        for (byte b : brc) {
            nil &= (b & 0xFF) == 0xFF;
        }
        if (nil) {
            // The width is a long so that the unset value 0xFFFFFFFF stays positive.
            width = 0xFFFFFFFFL;
            lineStyle = BorderLineStyle.Cleared;
            color = null;
            space = 0;
            shadow = false;
            frame = false;
            return;
        }
        int flags;
        // Eight or more bytes are read as a Brc; anything shorter is read as a Brc80 from bytes 0
        // to 3, so it needs at least four.
        if (brc.length >= 8) {
            // cv (COLORREF: red, green, blue, fAuto), dptLineWidth, brcType, dptSpace/fShadow/fFrame
            boolean auto = (brc[3] & 0xFF) == 0xFF;
            // fAuto set to 0xFF means the automatic colour, which is kept as null.
            color = auto ? null : new BorderColor(brc[0] & 0xFF, brc[1] & 0xFF, brc[2] & 0xFF);
            width = brc[4] & 0xFF;
            lineStyle = BorderLineStyle.fromCode(brc[5] & 0xFF);
            flags = brc[6] & 0xFF;
        } else {
            // dptLineWidth, brcType, ico, dptSpace/fShadow/fFrame
            width = brc[0] & 0xFF;
            lineStyle = BorderLineStyle.fromCode(brc[1] & 0xFF);
            int ico = brc[2] & 0xFF;
            // An ico past the end of the table is treated like index 0, the automatic colour.
            int rgb = ico < ICO_COLORS.length ? ICO_COLORS[ico] : -1;
            // For example, ico 6 looks up 0xFF0000, which gives red 255, green 0 and blue 0.
            color = rgb < 0 ? null : new BorderColor((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
            flags = brc[3] & 0xFF;
        }
        // The low five bits are dptSpace, 0x20 is fShadow and 0x40 is fFrame. For example, 0x63
        // gives space 3 with shadow and frame on.
        space = flags & 0x1F;
        shadow = (flags & 0x20) != 0;
        frame = (flags & 0x40) != 0;
    }

    /** The line width in eighths of a point, or 0xFFFFFFFF for the nil border. */
    public long getWidth() {
        return width;
    }

    public BorderLineStyle getLineStyle() {
        return lineStyle;
    }

    /** The border colour, or null for the automatic colour. */
    public BorderColor getColor() {
        return color;
    }

    /** The distance of the border from the text, in points. */
    public int getSpace() {
        return space;
    }

    public boolean isShadow() {
        return shadow;
    }

    public boolean isFrame() {
        return frame;
    }

    @Override
    public NamedProperty[] getLabels() {
        // A null colour is listed as "auto".
        return new NamedProperty[] {
                new NamedProperty("color", color == null ? "auto" : color.toHtmlString()),
                new NamedProperty("width", Long.toString(width)),
                new NamedProperty("style", lineStyle),
                new NamedProperty("space", Integer.toString(space)),
                new NamedProperty("shadow", shadow),
                new NamedProperty("frame", frame) };
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }

    /** An RGB border colour. */
    public static class BorderColor {
        private final int red;
        private final int green;
        private final int blue;

        public BorderColor(int red, int green, int blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        /** The colour as HTML and XSL-FO write it: #rrggbb. */
        public String toHtmlString() {
            // Each channel becomes two lowercase hex digits; for example, (255, 0, 128) gives
            // #ff0080.
            return String.format("#%02x%02x%02x", red, green, blue);
        }
    }
}
