package com.spire.pdf.packages;

/**
 * A shading read from a Shd80 ([MS-DOC] 2.9.249, 2 bytes: icoFore, icoBack, ipat) or from a Shd
 * (2.9.248: cvFore, cvBack and ipat, 10 bytes), as the table shading (sprmTSetShdTable), the
 * paragraph shading (sprmPShd80, sprmPShd) and a cell's entry of sprmTDefTableShd give it; written
 * as the background colour that the pattern shows: the back colour when clear, the fore colour when
 * solid, the fore colour over the back one in its share for a percentage pattern.
 */
public class TableProperties implements ItemSource2 {
    /** The share of the fore colour of the percentage patterns, by ipat; 0 for the others. */
    private static final double[] SHARES = {
            0, 1, 0.05, 0.1, 0.2, 0.25, 0.3, 0.4, 0.5, 0.6, 0.7, 0.75, 0.8, 0.9 };
    /** The share of the fore colour of the patterns ipat 35 (pct2.5) to 62 (pct97). */
    private static final double[] MORE_SHARES = {
            0.025, 0.075, 0.125, 0.15, 0.175, 0.225, 0.275, 0.325, 0.35, 0.375, 0.425, 0.45, 0.475,
            0.525, 0.55, 0.575, 0.625, 0.65, 0.675, 0.725, 0.775, 0.825, 0.85, 0.875, 0.925, 0.95,
            0.975, 0.97 };

    private final BorderProperty.BorderColor background;

    /** The shading a sprm gives: a Shd80, or a SHDOperand (its size byte, then a Shd). */
    public TableProperties(CharacterRun prl) {
        // A SHDOperand starts with its size byte, so bytes 1 to 10 are the Shd; a shorter operand
        // is taken as a Shd80.
        this(prl.getOperand().length >= 11
                ? java.util.Arrays.copyOfRange(prl.getOperand(), 1, 11) : prl.getOperand());
    }

    /** The shading a Shd (10 bytes) or a Shd80 (2 bytes, the first ones of a shorter entry) gives. */
    public TableProperties(byte[] operand) {
        int fore;
        int back;
        int ipat;
        if (operand.length >= 10) {
            // COLORREF: red, green, blue, fAuto (0xFF for the automatic colour)
            fore = toRgb(operand, 0, 0x000000);
            // An automatic fore colour is black, but an automatic back colour is -1, which means
            // no colour: a clear pattern then gives no background.
            back = toRgb(operand, 4, -1);
            // The ipat is little-endian; 0xFFFF marks the nil shading.
            ipat = (operand[8] & 0xFF) | (operand[9] & 0xFF) << 8;
        } else {
            // A Shd80 packs icoFore in bits 0-4, icoBack in bits 5-9 and ipat in bits 10-15;
            // 0x0421, for example, gives fore 1, back 1 and ipat 1.
            int shd = (operand[0] & 0xFF) | (operand[1] & 0xFF) << 8;
            fore = icoToRgb(shd & 0x1F, 0x000000);
            back = icoToRgb(shd >> 5 & 0x1F, -1);
            ipat = shd >> 10 & 0x3F;
        }
        double share = 0;
        // ipat 1 (solid) has share 1 and shows the fore colour alone. The patterns outside both
        // tables, the hatches among them, get share 0 and show the back colour.
        if (ipat < SHARES.length) {
            share = SHARES[ipat];
        } else if (ipat >= 35 && ipat < 35 + MORE_SHARES.length) {
            share = MORE_SHARES[ipat - 35];
        }
        int rgb;
        // 0xFFFF lies outside both tables, so its share is 0; it has to be told apart from a clear
        // pattern here.
        if (ipat == 0xFFFF) {
            rgb = -1; // the nil shading
        } else if (share == 0) {
            rgb = back;
        } else {
            // an automatic back colour shows as white under the pattern
            rgb = blend(fore, back < 0 ? 0xFFFFFF : back, share);
        }
        // Only -1 is negative here, since every colour fits in 24 bits; -1 leaves the background
        // null.
        background = rgb < 0 ? null : new BorderProperty.BorderColor(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF);
    }

    private static int toRgb(byte[] data, int offset, int auto) {
        if ((data[offset + 3] & 0xFF) == 0xFF) {
            return auto;
        }
        return (data[offset] & 0xFF) << 16 | (data[offset + 1] & 0xFF) << 8 | data[offset + 2] & 0xFF;
    }

    private static int icoToRgb(int ico, int auto) {
        // A negative table entry (the automatic ico) and an ico past the table both fall back to
        // the given automatic colour.
        int rgb = ico < BorderProperty.ICO_COLORS.length ? BorderProperty.ICO_COLORS[ico] : -1;
        return rgb < 0 ? auto : rgb;
    }

    private static int blend(int fore, int back, double share) {
        int result = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int f = fore >> shift & 0xFF;
            int b = back >> shift & 0xFF;
            // Each channel is mixed on its own; black over white at share 0.25 gives round(255 *
            // 0.75) = 191 per channel, so 0xBFBFBF.
            result |= ((int) Math.round(f * share + b * (1 - share)) & 0xFF) << shift;
        }
        return result;
    }

    /** The colour the shading shows, or null when it shows none. */
    public BorderProperty.BorderColor getBackground() {
        return background;
    }

    /** Writes the shading on the table element. */
    public void writeTo(ElementNode root) {
        write(root);
    }

    /** Writes the shading on the element of a table style's table properties. */
    public void applyTo(ElementNode parent) {
        write(parent);
    }

    /** Writes the shading on the element, as its background colour. */
    public void write(ElementNode parent) {
        if (background != null) {
            parent.addAttribute(new Attribute2("background-color", background.toHtmlString()));
        }
    }

    @Override
    public Attribute2[] getSegments() {
        // There is always one segment; its value is null when the shading shows no colour.
        return new Attribute2[] {
                new Attribute2("background-color", background == null ? null : background.toHtmlString()) };
    }

    @Override
    public NamedProperty[] getLabels() {
        return new NamedProperty[0];
    }
}
