package com.spire.pdf.packages;

/**
 * An ICC viewing conditions tag ('view'): the XYZ of the illuminant and of the surround, then the
 * standard illuminant.
 */
public class ViewingConditionsRecord extends SignatureRecord {

    /** The reserved word after the type signature. */
    public final int reserved;

    /** The un-normalized XYZ of the illuminant. */
    public final IntTriple illuminantXyz;

    /** The un-normalized XYZ of the surround. */
    public final IntTriple surroundXyz;

    /** The standard illuminant. */
    public final int illuminant;

    public ViewingConditionsRecord(int signature, byte[] data, int offset, int length) {
        super(signature, data, offset, length);
        // Offsets count from offset. Bytes 0..3 come before the reserved word, each XYZ triple
        // takes 12 bytes (8..19 and 20..31), and the illuminant sits at 32.
        this.reserved = PdfBoxHeader.readInt(data, offset + 4);
        this.illuminantXyz = PdfBoxHeader.readTripleLong(data, offset + 8);
        this.surroundXyz = PdfBoxHeader.readTripleLong(data, offset + 20);
        this.illuminant = PdfBoxHeader.readInt(data, offset + 32);
    }
}
