package com.spire.pdf.packages;

/**
 * The properties of a text body as a whole (DrawingML a:bodyPr): its insets, rotation, columns
 * and column spacing, vertical anchoring, text direction, wrapping and overflow, and the flags
 * that go with them. The insets are a {@link Padding} in EMUs. A value not set can be filled from
 * other body properties (inheritFrom).
 */
public class ParagraphProperties {
    /**
     * Each field stays null until set, so inheritFrom can tell "not set" from a value.
     */
    private Integer widthType;

    private Boolean keepNext;

    private Padding spacing;

    private Boolean keepLines;

    private Boolean pageBreakBefore;

    private Angle rotation;

    private Integer indentLevel;

    private Integer alignment;

    private Integer lineSpacing;

    private Boolean widowControl;

    private Boolean suppressLineNumbers;

    private Integer caps;

    private Boolean bidi;

    private Integer spacingRule;

    private Integer alignmentValue;

    private Integer verticalAlign;

    public void setWidthType(int value) {
        this.widthType = value;
    }

    public void setKeepNext(boolean value) {
        this.keepNext = value;
    }

    /** The insets of the text within the shape (left, top, right, bottom); zero until read. */
    public Padding getSpacing() {
        // Creating the padding here counts as setting it. A call before inheritFrom stops the
        // other's spacing from being taken.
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

    /** The rotation of the text, or null where these properties do not set it. */
    public Angle getRotation() {
        // Null when these properties do not set it, even after inheritFrom if the other leaves it
        // unset too.
        return rotation;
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

    /** Takes from the given body properties each value these do not set. */
    public void inheritFrom(ParagraphProperties other) {
        // With no other properties, nothing changes.
        if (other == null) {
            return;
        }
        // A value set here always wins; only nulls are filled.
        if (widthType == null) widthType = other.widthType;
        if (keepNext == null) keepNext = other.keepNext;
        if (keepLines == null) keepLines = other.keepLines;
        if (pageBreakBefore == null) pageBreakBefore = other.pageBreakBefore;
        if (indentLevel == null) indentLevel = other.indentLevel;
        if (alignment == null) alignment = other.alignment;
        if (lineSpacing == null) lineSpacing = other.lineSpacing;
        if (widowControl == null) widowControl = other.widowControl;
        if (suppressLineNumbers == null) suppressLineNumbers = other.suppressLineNumbers;
        if (caps == null) caps = other.caps;
        if (bidi == null) bidi = other.bidi;
        if (spacingRule == null) spacingRule = other.spacingRule;
        if (alignmentValue == null) alignmentValue = other.alignmentValue;
        if (verticalAlign == null) verticalAlign = other.verticalAlign;
        // The spacing and the rotation are shared with the other properties, not copied, so a
        // change through either shows in both.
        if (spacing == null) spacing = other.spacing;
        if (rotation == null) rotation = other.rotation;
    }
}
