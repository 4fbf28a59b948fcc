/*
 * Holds the parts of a border (line width, style, color flags, spacing, shadow, enabled) and moves
 * them to and from one packed 32-bit integer. decode unpacks that integer for the int constructor,
 * readContent and short operands, while writeContent packs the fields back in the same bit layout;
 * toStreamHeader copies them into a header object.
 */
package com.spire.pdf.packages;

public class BorderDescriptor extends ContentRecord {
    private BitmaskField color = new BitmaskField();

    private boolean shadow;

    private short lineWidth;
    private boolean enabled;

    private short style;

    private byte spacing;

    public void setLineWidth(short value) {
        this.lineWidth = value;
    }

    public byte getSpacing() {
        return this.spacing;
    }

    /**
     * Bits 0-7 give the line width, 8-15 the style, 16-23 the color flags, 24-28 the spacing, bit
     * 29 shadow and bit 30 enabled; bit 31 is ignored. Example: 0x40010304 gives width 4, style 3,
     * color 1, spacing 0, no shadow, enabled.
     */
    private void decode(int val) {
        setLineWidth((short) (val & 0xFF));
        setStyle((short) ((val >> 0x08) & 0xFF));
        getColor().setFlags((byte) ((val >> 0x10) & 0xFF));
        setSpacing((byte) ((val >> 0x18) & 0x1F));
        setShadow(((val >> 0x1D) & 0x01) == 1);
        setEnabled(((val >> 0x1E) & 0x01) == 1);
    }

    public BorderDescriptor(int value) {
        decode(value);
    }

    /// Reads a border property modifier: a Brc80 (four bytes, as decode reads them), or a Brc
    /// (a size byte, then the COLORREF, line width, type, and the spacing/shadow/frame byte).
    public BorderDescriptor(CharacterRun prl) {
        byte[] op = prl.getOperand();
        // Long operands are read by fixed byte position; the color bytes are not read here, so
        // color keeps the BitmaskField the field was created with.
        if (op.length >= 9) {
            setLineWidth((short) (op[5] & 0xFF));
            setStyle((short) (op[6] & 0xFF));
            setSpacing((byte) (op[7] & 0x1F));
            setShadow(((op[7] >> 5) & 0x01) == 1);
            setEnabled(((op[7] >> 6) & 0x01) == 1);
        } else {
            int val = 0;
            // Up to four bytes are assembled with the first byte lowest, so {04, 03, 01, 40}
            // becomes 0x40010304, and a shorter operand leaves the high bits zero.
            for (int i = Math.min(op.length, 4) - 1; i >= 0; i--)
                val = (val << 8) | (op[i] & 0xFF);
            decode(val);
        }
    }

    public void setShadow(boolean value) {
        shadow = value;
    }

    public boolean isShadow() {
        return shadow;
    }

    public short getStyle() {
        return style;
    }

    public void setColor(BitmaskField value) {
        color = value;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        int val = reader.readInt();
        decode(val);
    }

    public void setSpacing(byte value) {
        this.spacing = value;
    }

    public BorderDescriptor(short dptLineWidth, short brcType, short ico, byte dptSpace, boolean fShadow, boolean enabled) {
        this.lineWidth = dptLineWidth;
        this.style = brcType;
        color.setFlags((byte) ico);
        this.spacing = dptSpace;
        this.shadow = fShadow;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public short getLineWidth() {
        return this.lineWidth;
    }

    public void setStyle(short value) {
        style = value;
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Inverse of decode; width and style must stay within 0-255 and spacing within 0-31, or
        // their bits spill into the next fields.
        int packed1 = getLineWidth() |
                ((getStyle()) << 8) |
                ((getColor().getFlags() & 0xFF) << 16) | (((getSpacing()) & 0xFF) << 24) |
                (isShadow() ? (1 << 29) : 0) | (isEnabled() ? (1 << 30) : 0);

        writer.writeInt(packed1);
    }


    public BitmaskField getColor() {
        return color;
    }

    public BorderDescriptor() {
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public StreamHeader2 toStreamHeader() {
        StreamHeader2 hdr = new StreamHeader2();
        hdr.setLength(getLineWidth());
        hdr.setCount(getStyle());
        hdr.setFlags(getSpacing());
        hdr.setExtended(isShadow());
        hdr.setChecked(isEnabled());
        hdr.setHeader(getColor().buildMask());
        return hdr;
    }
}
