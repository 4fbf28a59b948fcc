package com.spire.pdf.packages;

/**
 * The properties of a text paragraph, or of one list level of a text body's list style
 * (DrawingML a:pPr, a:defPPr, a:lvlNpPr): alignment, margins, indent, tab size, line breaking
 * and font alignment, the line spacing and the spacing before and after, and the default run
 * properties of the paragraph. A value not set is taken from the level before (setPrevious) and
 * can be filled from other properties (inheritFrom).
 */
public class PdfParagraphProperties {
    private Boolean rtl;

    private Integer alignment;

    private Integer size;

    private Boolean bold;

    private Boolean italic;

    private Integer underline;

    private Integer strike;

    private Boolean caps;

    private Integer smallCaps;

    private Integer verticalAlign;

    private Integer spacing;

    private ResourceProvider lineSpacing;

    private ResourceProvider spaceBefore;

    private ResourceProvider spaceAfter;

    private History runProperties;

    private int level;

    private PdfParagraphProperties previous;

    public void setFontIndex(boolean value) {
        this.rtl = value;
    }

    /** The alignment: 0 left, 1 centred, 2 right, 3 justified, 4 low justified, 5 distributed, 6 Thai distributed. */
    public int getAlignment() {
        if (alignment != null) {
            return alignment;
        }
        return previous != null ? previous.getAlignment() : 0;
    }

    public void setColorIndex(int value) {
        this.alignment = value;
    }

    public void setSize(int value) {
        this.size = value;
    }

    public void setBold(boolean value) {
        this.bold = value;
    }

    public void setItalic(boolean value) {
        this.italic = value;
    }

    public void setUnderline(int value) {
        this.underline = value;
    }

    public void setStrike(int value) {
        this.strike = value;
    }

    public void setCaps(boolean value) {
        this.caps = value;
    }

    public void setSmallCaps(int value) {
        this.smallCaps = value;
    }

    public void setVerticalAlign(int value) {
        this.verticalAlign = value;
    }

    public void setSpacing(int value) {
        this.spacing = value;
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
            runProperties = new History();
        }
        return runProperties;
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
        setPrevious(listStyle.getLevel(level));
    }

    /** Takes from the given properties each value these do not set. */
    public void inheritFrom(PdfParagraphProperties other) {
        if (other == null) {
            return;
        }
        if (rtl == null) rtl = other.rtl;
        if (alignment == null) alignment = other.alignment;
        if (size == null) size = other.size;
        if (bold == null) bold = other.bold;
        if (italic == null) italic = other.italic;
        if (underline == null) underline = other.underline;
        if (strike == null) strike = other.strike;
        if (caps == null) caps = other.caps;
        if (smallCaps == null) smallCaps = other.smallCaps;
        if (verticalAlign == null) verticalAlign = other.verticalAlign;
        if (spacing == null) spacing = other.spacing;
        if (lineSpacing == null) lineSpacing = other.lineSpacing;
        if (spaceBefore == null) spaceBefore = other.spaceBefore;
        if (spaceAfter == null) spaceAfter = other.spaceAfter;
    }
}
