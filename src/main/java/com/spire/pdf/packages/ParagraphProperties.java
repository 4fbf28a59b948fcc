package com.spire.pdf.packages;

/**
 * The properties of a text body as a whole (DrawingML a:bodyPr): its insets, rotation, columns
 * and column spacing, vertical anchoring, text direction, wrapping and overflow, and the flags
 * that go with them. The insets are a {@link Padding} in EMUs.
 */
public class ParagraphProperties {
    private int widthType;

    private boolean keepNext;

    private Padding spacing;

    private boolean keepLines;

    private boolean pageBreakBefore;

    private Angle rotation;

    private int indentLevel;

    private int alignment;

    private int lineSpacing;

    private boolean widowControl;

    private boolean suppressLineNumbers;

    private int caps;

    private boolean bidi;

    private int spacingRule;

    private int alignmentValue;

    private int verticalAlign;

    public void setWidthType(int value) {
        this.widthType = value;
    }

    public void setKeepNext(boolean value) {
        this.keepNext = value;
    }

    /** The insets of the text within the shape (left, top, right, bottom); zero until read. */
    public Padding getSpacing() {
        if (spacing == null) {
            spacing = new Padding();
        }
        return spacing;
    }

    public void setKeepLines(boolean value) {
        this.keepLines = value;
    }

    public void setPageBreakBefore(boolean value) {
        this.pageBreakBefore = value;
    }

    public void setRotation(Angle value) {
        this.rotation = value;
    }

    public void setIndentLevel(int value) {
        this.indentLevel = value;
    }

    public void setAlignment(int value) {
        this.alignment = value;
    }

    public void setLineSpacing(int value) {
        this.lineSpacing = value;
    }

    public void setWidowControl(boolean value) {
        this.widowControl = value;
    }

    public void setSuppressLineNumbers(boolean value) {
        this.suppressLineNumbers = value;
    }

    public void setCaps(int value) {
        this.caps = value;
    }

    public void setBidi(boolean value) {
        this.bidi = value;
    }

    public void setSpacingRule(int value) {
        this.spacingRule = value;
    }

    public void setAlignmentValue(int value) {
        this.alignmentValue = value;
    }

    public void setVerticalAlign(int value) {
        this.verticalAlign = value;
    }
}
