/*
 * Presents a PdfParagraphProperties as a ParagraphStyle2 by forwarding each getter to it,
 * converting its int alignment into an Alignment and unwrapping each spacing value through
 * getSource.
 */
package com.spire.pdf.packages;

public class ParagraphFormat implements ParagraphStyle2 {
    private PdfParagraphProperties delegate;

    @Override
    public double getLeftIndent() {
        return this.delegate.getLeftIndent();
    }

    @Override
    public double getRightIndent() {
        return this.delegate.getRightIndent();
    }

    @Override
    public Alignment getAlignment() {
        int i = this.delegate.getAlignment();
        return toAlignment(i);
    }

    /**
     * 0 maps to LEFT, 1 to CENTER, 2 to RIGHT, and 3 through 6 all map to JUSTIFY; any other
     * value, such as -1 or 7, falls back to LEFT.
     */
    private static Alignment toAlignment(int i) {
        Alignment alignment = Alignment.LEFT;
        switch (i) {
            case 0:
                alignment = Alignment.LEFT;
                return alignment;
            case 1:
                return Alignment.CENTER;
            case 2:
                return Alignment.RIGHT;
            case 3:
                return Alignment.JUSTIFY;
            case 4:
            case 5:
            case 6:
                return Alignment.JUSTIFY;
            default:
                return alignment;
        }
    }

    public ParagraphFormat(PdfParagraphProperties list) {
        // The delegate is not null-checked, so a null delegate fails on the first getter call.
        this.delegate = list;
    }

    @Override
    public ValueTransform getSpaceBefore() {
        return this.delegate.getSpaceBefore().getSource();
    }

    @Override
    public ValueTransform getSpaceAfter() {
        return this.delegate.getSpaceAfter().getSource();
    }

    @Override
    public double getFirstLineIndent() {
        return this.delegate.getFirstLineIndent();
    }

    @Override
    public ValueTransform getLineSpacing() {
        return this.delegate.getLineSpacing().getSource();
    }
}
