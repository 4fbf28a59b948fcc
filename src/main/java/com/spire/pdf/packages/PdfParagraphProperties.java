package com.spire.pdf.packages;

/**
 * The properties of a text paragraph, or of one list level of a text body's list style
 * (DrawingML a:pPr, a:defPPr, a:lvlNpPr): alignment, margins, indent, tab size, line breaking
 * and font alignment, the line spacing and the spacing before and after, and the default run
 * properties of the paragraph. A value not set is taken from the level before (setPrevious) and
 * can be filled from other properties (inheritFrom).
 */
public class PdfParagraphProperties {
    /**
     * The fields are boxed so that null means "not set here", which sends a getter on to the level
     * before.
     */
    private Boolean rtl;

    private Integer alignment;

    private Integer defaultTabSize;

    private Boolean eastAsianLineBreak;

    private Boolean hangingPunctuation;

    private Integer fontAlignment;

    private Integer indent;

    private Boolean latinLineBreak;

    private Integer leftMargin;

    private Integer rightMargin;

    private ResourceProvider lineSpacing;

    private ResourceProvider spaceBefore;

    private ResourceProvider spaceAfter;

    private History runProperties;

    private int level;

    /**
     * One point is 12700 EMUs, so a marL of 457200 gives 36 points.
     */
    private static final double EMUS_PER_POINT = 12700.0;

    /**
     * Getters follow this chain until some level sets the value. It must not loop back, or they
     * recurse without end.
     */
    private PdfParagraphProperties previous;

    /** Sets whether the paragraph runs right to left (rtl). */
    public void setFontIndex(boolean value) {
        this.rtl = value;
    }

    /** The alignment: 0 left, 1 centred, 2 right, 3 justified, 4 low justified, 5 distributed, 6 Thai distributed. */
    public int getAlignment() {
        if (alignment != null) {
            return alignment;
        }
        // With no level setting it, the alignment is 0, left.
        return previous != null ? previous.getAlignment() : 0;
    }

    /** Sets the alignment (algn). */
    public void setColorIndex(int value) {
        this.alignment = value;
    }

    /** Sets the default tab size in EMUs (defTabSz). */
    public void setSize(int value) {
        this.defaultTabSize = value;
    }

    /** Sets whether East Asian words may break anywhere (eaLnBrk). */
    public void setBold(boolean value) {
        this.eastAsianLineBreak = value;
    }

    /** Sets whether punctuation may hang outside the text box (hangingPunct). */
    public void setItalic(boolean value) {
        this.hangingPunctuation = value;
    }

    /** Sets the font alignment: 0 automatic, 1 top, 2 centre, 3 baseline, 4 bottom (fontAlgn). */
    public void setUnderline(int value) {
        this.fontAlignment = value;
    }

    /** Sets the first line indent in EMUs (indent). */
    public void setStrike(int value) {
        this.indent = value;
    }

    /** Sets whether Latin words may break in the middle (latinLnBrk). */
    public void setCaps(boolean value) {
        this.latinLineBreak = value;
    }

    /** Sets the list level of the paragraph (lvl). */
    public void setSmallCaps(int value) {
        // This sets the same field as setLevel. Set it before bind, which picks the list level by
        // it.
        this.level = value;
    }

    /** Sets the left margin in EMUs (marL). */
    public void setVerticalAlign(int value) {
        this.leftMargin = value;
    }

    /** Sets the right margin in EMUs (marR). */
    public void setSpacing(int value) {
        this.rightMargin = value;
    }

    /** The left margin in points; 0 where neither this nor a level before sets it. */
    public double getLeftIndent() {
        if (leftMargin != null) {
            return leftMargin / EMUS_PER_POINT;
        }
        return previous != null ? previous.getLeftIndent() : 0;
    }

    /** The right margin in points; 0 where neither this nor a level before sets it. */
    public double getRightIndent() {
        if (rightMargin != null) {
            return rightMargin / EMUS_PER_POINT;
        }
        return previous != null ? previous.getRightIndent() : 0;
    }

    /** The first line indent in points (negative for a hanging indent); 0 where not set. */
    public double getFirstLineIndent() {
        if (indent != null) {
            // A negative indent gives negative points: -228600 gives -18.0.
            return indent / EMUS_PER_POINT;
        }
        return previous != null ? previous.getFirstLineIndent() : 0;
    }

    /** The line spacing (a share of the line or points); null where neither this nor a level before sets it. */
    public ResourceProvider getLineSpacing() {
        if (lineSpacing != null) {
            return lineSpacing;
        }
        return previous != null ? previous.getLineSpacing() : null;
    }

    public void setFont(ResourceProvider value) {
        this.lineSpacing = value;
    }

    /** The spacing before the paragraph; null where neither this nor a level before sets it. */
    public ResourceProvider getSpaceBefore() {
        if (spaceBefore != null) {
            return spaceBefore;
        }
        return previous != null ? previous.getSpaceBefore() : null;
    }

    public void setFontFamily(ResourceProvider value) {
        this.spaceBefore = value;
    }

    /** The spacing after the paragraph; null where neither this nor a level before sets it. */
    public ResourceProvider getSpaceAfter() {
        if (spaceAfter != null) {
            return spaceAfter;
        }
        return previous != null ? previous.getSpaceAfter() : null;
    }

    public void setLanguage(ResourceProvider value) {
        this.spaceAfter = value;
    }

    /**
     * The default run properties of the paragraph (a:defRPr); empty until read or set. A list
     * level's run properties take what they do not set from the level before's.
     */
    public History getRunProperties() {
        if (runProperties == null) {
            // The new empty object is kept, so later calls and getRoot return the same one to
            // fill.
            runProperties = new History();
        }
        return runProperties;
    }

    /** The default run properties of the paragraph (getRunProperties). */
    public History getRoot() {
        return getRunProperties();
    }

    /** The list level (0 to 8) these properties are for. */
    public int getLevel() {
        return level;
    }

    /** The list level (0 to 8) these properties are for. */
    public void setLevel(int value) {
        this.level = value;
    }

    /** The properties of the level before, that values this one does not set are taken from. */
    public void setPrevious(PdfParagraphProperties value) {
        this.previous = value;
    }

    /**
     * Ties a paragraph's properties to the list style of its text body: what they do not set is
     * taken from the list level they are on.
     */
    public void bind(LevelPyramid listStyle) {
        // This replaces any level before that was set earlier. A later change of level does not
        // bind again.
        setPrevious(listStyle.getLevel(level));
    }

    /** Takes from the given properties each value these do not set. */
    public void inheritFrom(PdfParagraphProperties other) {
        // A null other leaves everything as it is.
        if (other == null) {
            return;
        }
        // Only other's own fields are taken, not what other would get from its level before. A
        // value already set here is never overwritten. runProperties, level and previous are left
        // alone.
        if (rtl == null) rtl = other.rtl;
        if (alignment == null) alignment = other.alignment;
        if (defaultTabSize == null) defaultTabSize = other.defaultTabSize;
        if (eastAsianLineBreak == null) eastAsianLineBreak = other.eastAsianLineBreak;
        if (hangingPunctuation == null) hangingPunctuation = other.hangingPunctuation;
        if (fontAlignment == null) fontAlignment = other.fontAlignment;
        if (indent == null) indent = other.indent;
        if (latinLineBreak == null) latinLineBreak = other.latinLineBreak;
        if (leftMargin == null) leftMargin = other.leftMargin;
        if (rightMargin == null) rightMargin = other.rightMargin;
        if (lineSpacing == null) lineSpacing = other.lineSpacing;
        if (spaceBefore == null) spaceBefore = other.spaceBefore;
        if (spaceAfter == null) spaceAfter = other.spaceAfter;
    }
}
