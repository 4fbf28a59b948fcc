package com.spire.pdf.packages;

/**
 * The horizontal alignment of a barcode's text; its value is the code of the
 * matching text alignment (0 left, 1 centred, 2 right).
 */
public enum BarcodeTextAlignment {
    Left(0),
    Center(1),
    Right(2);

    /**
     * Set explicitly, so reordering the constants leaves each alignment code unchanged.
     */
    private final int alignmentValue;

    BarcodeTextAlignment(int alignmentValue) {
        this.alignmentValue = alignmentValue;
    }

    public int getAlignmentValue() {
        return this.alignmentValue;
    }
}
