package com.spire.pdf.packages;

/**
 * The properties of a text run (DrawingML a:rPr, a:defRPr, a:endParaRPr) as DocumentBodyParser
 * reads them: the attributes (bold, size, underline, strike, caps, spacing, baseline, language...)
 * under the setter names the reader gives them, and the fill, line, effect list, highlight color and
 * the Latin, East Asian, complex script and symbol fonts. A value not set is taken from the owner
 * (the run properties of the list level before, or of the list level a paragraph is on) and can be
 * filled from other run properties (inheritFrom, applyDefaults).
 */
public class History {
    private Boolean bold;

    private String text;

    private ScaledFraction fontSize;

    private String fontName;

    private Integer direction;

    private Boolean italic;

    private Boolean underline;

    private Boolean strike;

    private StreamState color;

    private Boolean hidden;

    private String highlightText;

    private Boolean capitalized;

    private Boolean smallCaps;

    private Boolean doubleStrike;

    private Integer spacing;

    private StreamState borderColor;

    private Integer justification;

    private StreamState highlightColor;

    private Integer highlightIndex;

    private PdfElement2 fill;

    private OutlineFormat outline;

    private ColorStyle highlight;

    private OperatorSink effects;

    private FontProperties latinFont;

    private FontProperties eastAsianFont;

    private FontProperties complexScriptFont;

    private FontProperties symbolFont;

    private History owner;

    public void setBold(boolean value) {
        this.bold = value;
    }

    public void setText(String value) {
        this.text = value;
    }

    public void setFontSize(ScaledFraction value) {
        this.fontSize = value;
    }

    public void setFontName(String value) {
        this.fontName = value;
    }

    public void setDirection(int value) {
        this.direction = value;
    }

    public void setItalic(boolean value) {
        this.italic = value;
    }

    public void setUnderline(boolean value) {
        this.underline = value;
    }

    public void setStrike(boolean value) {
        this.strike = value;
    }

    public void setColor(StreamState value) {
        this.color = value;
    }

    public void setHidden(boolean value) {
        this.hidden = value;
    }

    /** A text attribute of the run (not the highlight color, which getHighlight gives). */
    public void setHighlight(String value) {
        this.highlightText = value;
    }

    public void setCapitalized(boolean value) {
        this.capitalized = value;
    }

    public void setSmallCaps(boolean value) {
        this.smallCaps = value;
    }

    public void setDoubleStrike(boolean value) {
        this.doubleStrike = value;
    }

    public void setSpacing(int value) {
        this.spacing = value;
    }

    public void setBorderColor(StreamState value) {
        this.borderColor = value;
    }

    public void setJustification(int value) {
        this.justification = value;
    }

    public void setHighlightColor(StreamState value) {
        this.highlightColor = value;
    }

    public void setHighlightIndex(int value) {
        this.highlightIndex = value;
    }

    /** The fill of the run's text (no fill, solid, gradient, picture, pattern or group fill). */
    public PdfElement2 getFill() {
        if (fill != null) {
            return fill;
        }
        return owner != null ? owner.getFill() : null;
    }

    /** Sets the fill of the run's text (the fill element, read by getFill). */
    public void setBorderInfo(PdfElement2 value) {
        this.fill = value;
    }

    /** Sets the line that outlines the run's glyphs (a:ln). */
    public void setSectionInfo(OutlineFormat value) {
        this.outline = value;
    }

    /** The highlight color behind the run's text; null where neither this nor an owner sets it. */
    public ColorStyle getHighlight() {
        if (highlight != null) {
            return highlight;
        }
        return owner != null ? owner.getHighlight() : null;
    }

    /** Sets the highlight color (the color element inside a:highlight, read by getHighlight). */
    public void addResolved(ColorStyle value) {
        this.highlight = value;
    }

    /** The effect list of the run (glow, shadow, reflection...); empty until read. */
    public OperatorSink getStyleSet() {
        if (effects == null) {
            effects = new OperatorSink();
        }
        return effects;
    }

    /** Sets the Latin font (a:latin). */
    public void setShading(FontProperties value) {
        this.latinFont = value;
    }

    /** Sets the East Asian font (a:ea). */
    public void setFrame(FontProperties value) {
        this.eastAsianFont = value;
    }

    /** Sets the complex script font (a:cs); the text fill is getFill's. */
    public void setFill(FontProperties value) {
        this.complexScriptFont = value;
    }

    /** Sets the symbol font (a:sym). */
    public void setFilter(FontProperties value) {
        this.symbolFont = value;
    }

    /** The run properties that values these do not set are taken from (the list level before's). */
    public void setOwner(History value) {
        this.owner = value;
    }

    /**
     * Ties these run properties to a paragraph of a text body: what they do not set is taken from
     * the run properties of the list level the paragraph is on.
     */
    public void attach(TextContainer paragraph, LevelPyramid listStyle) {
        setOwner(listStyle.getLevel(paragraph.getLayout().getLevel()).getRunProperties());
    }

    /** Takes the defaults (a chart's text defaults) for each value these do not set. */
    public void applyDefaults(History defaults) {
        inheritFrom(defaults);
    }

    /** Takes from the given run properties, and from their owners, each value these do not set. */
    public void inheritFrom(History other) {
        for (History source = other; source != null && source != this; source = source.owner) {
            if (bold == null) bold = source.bold;
            if (text == null) text = source.text;
            if (fontSize == null) fontSize = source.fontSize;
            if (fontName == null) fontName = source.fontName;
            if (direction == null) direction = source.direction;
            if (italic == null) italic = source.italic;
            if (underline == null) underline = source.underline;
            if (strike == null) strike = source.strike;
            if (color == null) color = source.color;
            if (hidden == null) hidden = source.hidden;
            if (highlightText == null) highlightText = source.highlightText;
            if (capitalized == null) capitalized = source.capitalized;
            if (smallCaps == null) smallCaps = source.smallCaps;
            if (doubleStrike == null) doubleStrike = source.doubleStrike;
            if (spacing == null) spacing = source.spacing;
            if (borderColor == null) borderColor = source.borderColor;
            if (justification == null) justification = source.justification;
            if (highlightColor == null) highlightColor = source.highlightColor;
            if (highlightIndex == null) highlightIndex = source.highlightIndex;
            if (fill == null) fill = source.fill;
            if (outline == null) outline = source.outline;
            if (highlight == null) highlight = source.highlight;
            if (effects == null && source.effects != null && !source.effects.isEmpty()) effects = source.effects;
            if (latinFont == null) latinFont = source.latinFont;
            if (eastAsianFont == null) eastAsianFont = source.eastAsianFont;
            if (complexScriptFont == null) complexScriptFont = source.complexScriptFont;
            if (symbolFont == null) symbolFont = source.symbolFont;
        }
    }
}
