package com.spire.pdf.packages;

/**
 * The properties of a text run (DrawingML a:rPr, a:defRPr, a:endParaRPr) as DocumentBodyParser
 * reads them: the attributes (size, bold, italic, underline, strike, capitals, spacing, baseline,
 * kerning, language...; the reader's setter names differ from what they set, so each setter says
 * which attribute it takes), and the fill, line, effect list, highlight color and the Latin, East
 * Asian, complex script and symbol fonts. A value not set is taken from the owner (the run
 * properties of the list level before, or of the list level a paragraph is on) and can be filled
 * from other run properties (inheritFrom, applyDefaults).
 */
public class History {
    /**
     * Fields are null while unset, so the getters and inheritFrom can tell unset from false or
     * zero.
     */
    private Boolean bold;

    private String alternateLanguage;

    private ScaledFraction baseline;

    private String bookmark;

    private Integer capitals;

    private Boolean dirty;

    private Boolean spellingError;

    private Boolean italic;

    private StreamState kerning;

    private Boolean kumimoji;

    private String language;

    private Boolean noProof;

    private Boolean normalizeHeight;

    private Boolean smartTagClean;

    private Integer smartTagId;

    private StreamState spacing;

    private Integer strike;

    private StreamState size;

    private Integer underline;

    private PdfElement2 fill;

    private OutlineFormat outline;

    private ColorStyle highlight;

    private OperatorSink effects;

    private FontProperties latinFont;

    private FontProperties eastAsianFont;

    private FontProperties complexScriptFont;

    private FontProperties symbolFont;

    /**
     * Getters follow this chain on every call, so a later change in an owner shows through;
     * inheritFrom copies values instead.
     */
    private History owner;

    /** Whether the text is bold (b); taken from the owner where these do not set it. */
    public boolean isBold() {
        // Only null counts as unset, so an explicit false here still overrides a true in the
        // owner.
        if (bold != null) {
            return bold.booleanValue();
        }
        // Unset along the whole owner chain reads as not bold.
        return owner != null && owner.isBold();
    }

    /** Whether the text is italic (i); taken from the owner where these do not set it. */
    public boolean isItalic() {
        if (italic != null) {
            return italic.booleanValue();
        }
        // Unset along the whole owner chain reads as not italic.
        return owner != null && owner.isItalic();
    }

    /** The Latin font (a:latin); taken from the owner where these do not set it. */
    public FontProperties getLatinFont() {
        if (latinFont != null) {
            return latinFont;
        }
        // This is null only when nothing in the chain sets a Latin font.
        return owner != null ? owner.getLatinFont() : null;
    }

    /** Sets whether the text is bold (b). */
    public void setBold(boolean value) {
        this.bold = value;
    }

    /** Sets the alternate language (altLang). */
    public void setText(String value) {
        this.alternateLanguage = value;
    }

    /** Sets the baseline shift, a share of the font size (baseline; positive raises the text). */
    public void setFontSize(ScaledFraction value) {
        this.baseline = value;
    }

    /** Sets the bookmark link target (bmk). */
    public void setFontName(String value) {
        this.bookmark = value;
    }

    /** Sets the capitalization: 0 none, 1 small capitals, 2 all capitals (cap). */
    public void setDirection(int value) {
        this.capitals = value;
    }

    /** Sets whether the text changed since it was last checked (dirty). */
    public void setItalic(boolean value) {
        this.dirty = value;
    }

    /** Sets whether the text holds a spelling error (err). */
    public void setUnderline(boolean value) {
        this.spellingError = value;
    }

    /** Sets whether the text is italic (i). */
    public void setStrike(boolean value) {
        this.italic = value;
    }

    /** Sets the smallest font size, in hundredths of a point, that is kerned (kern). */
    public void setColor(StreamState value) {
        this.kerning = value;
    }

    /** Sets whether East Asian numbers are set vertically in vertical text (kumimoji). */
    public void setHidden(boolean value) {
        this.kumimoji = value;
    }

    /** Sets the language of the text (lang). */
    public void setHighlight(String value) {
        this.language = value;
    }

    /** Sets whether the text is left out of proofing (noProof). */
    public void setCapitalized(boolean value) {
        this.noProof = value;
    }

    /** Sets whether all characters take the same height (normalizeH). */
    public void setSmallCaps(boolean value) {
        this.normalizeHeight = value;
    }

    /** Sets whether smart tags were checked (smtClean). */
    public void setDoubleStrike(boolean value) {
        this.smartTagClean = value;
    }

    /** Sets the smart tag id (smtId). */
    public void setSpacing(int value) {
        this.smartTagId = value;
    }

    /** Sets the character spacing in hundredths of a point (spc). */
    public void setBorderColor(StreamState value) {
        this.spacing = value;
    }

    /** Sets the strike-through (strike). */
    public void setJustification(int value) {
        this.strike = value;
    }

    /** Sets the font size in hundredths of a point (sz). */
    public void setHighlightColor(StreamState value) {
        this.size = value;
    }

    /** Sets the underline style; 0 none (u). */
    public void setHighlightIndex(int value) {
        this.underline = value;
    }

    /** The fill of the run's text (no fill, solid, gradient, picture, pattern or group fill). */
    public PdfElement2 getFill() {
        if (fill != null) {
            return fill;
        }
        // This is null when nothing in the chain sets a fill.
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
        // Any highlight set before is replaced; nothing is appended.
        this.highlight = value;
    }

    /** The effect list of the run (glow, shadow, reflection...); empty until read. */
    public OperatorSink getStyleSet() {
        // The list is created on first request. Once created, even if empty, it stops inheritFrom
        // taking another list's effects.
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
        // The chain must not lead back to these run properties, or the getters recurse without
        // end.
        this.owner = value;
    }

    /**
     * Ties these run properties to a paragraph of a text body: what they do not set is taken from
     * the run properties of the list level the paragraph is on.
     */
    public void attach(TextContainer paragraph, LevelPyramid listStyle) {
        // This replaces any owner set before with the run properties of the paragraph's list
        // level.
        setOwner(listStyle.getLevel(paragraph.getLayout().getLevel()).getRunProperties());
    }

    /** Takes the defaults (a chart's text defaults) for each value these do not set. */
    public void applyDefaults(History defaults) {
        // Values are copied now, so a field set on the defaults later does not reach these.
        inheritFrom(defaults);
    }

    /** Takes from the given run properties each value these do not set (as inheritFrom). */
    public void appendChild(History value) {
        inheritFrom(value);
    }

    /** Takes the given run properties as defaults for each value these do not set (as applyDefaults). */
    public void setWriter(History value) {
        applyDefaults(value);
    }

    /** Sets the font size in hundredths of a point (sz, as setHighlightColor). */
    public void setSizeLimit(StreamState value) {
        this.size = value;
    }

    /** The font size in hundredths of a point (sz); taken from the owner where these do not set it. */
    public StreamState getRoot() {
        // Same chain rule as isBold; the result is null when nobody sets a size.
        if (size != null) {
            return size;
        }
        return owner != null ? owner.getRoot() : null;
    }

    /** Sets whether the text changed since it was last checked (dirty, as setItalic). */
    public void setModified(boolean value) {
        this.dirty = value;
    }

    /** Sets the fill of the run's text (as setBorderInfo). */
    public void setRecord(PdfElement2 value) {
        this.fill = value;
    }

    /** Sets the fill of the run's text (as setBorderInfo). */
    public void setLayout(PdfElement2 value) {
        this.fill = value;
    }

    /** The fill of the run's text (getFill). */
    public PdfElement2 getPaint() {
        return getFill();
    }

    /** The line that outlines the run's glyphs (a:ln); taken from the owner where these do not set it. */
    public OutlineFormat getParentStyle() {
        if (outline != null) {
            return outline;
        }
        return owner != null ? owner.getParentStyle() : null;
    }

    /** The font setFilter sets; taken from the owner where these do not set it. */
    public FontProperties getFilterSettings() {
        if (symbolFont != null) {
            return symbolFont;
        }
        return owner != null ? owner.getFilterSettings() : null;
    }

    /** The font setFilter sets (getFilterSettings). */
    public FontProperties getConfig() {
        return getFilterSettings();
    }

    /** Takes from the given run properties, and from their owners, each value these do not set. */
    public void inheritFrom(History other) {
        // The walk goes through other and then its owners, nearest first. A field once filled is
        // never overwritten, so the nearest value wins. The walk stops on reaching these
        // properties so their own values are not read back into them.
        for (History source = other; source != null && source != this; source = source.owner) {
            if (bold == null) bold = source.bold;
            if (alternateLanguage == null) alternateLanguage = source.alternateLanguage;
            if (baseline == null) baseline = source.baseline;
            if (bookmark == null) bookmark = source.bookmark;
            if (capitals == null) capitals = source.capitals;
            if (dirty == null) dirty = source.dirty;
            if (spellingError == null) spellingError = source.spellingError;
            if (italic == null) italic = source.italic;
            if (kerning == null) kerning = source.kerning;
            if (kumimoji == null) kumimoji = source.kumimoji;
            if (language == null) language = source.language;
            if (noProof == null) noProof = source.noProof;
            if (normalizeHeight == null) normalizeHeight = source.normalizeHeight;
            if (smartTagClean == null) smartTagClean = source.smartTagClean;
            if (smartTagId == null) smartTagId = source.smartTagId;
            if (spacing == null) spacing = source.spacing;
            if (strike == null) strike = source.strike;
            if (size == null) size = source.size;
            if (underline == null) underline = source.underline;
            // Objects are shared with the source, not copied, so changing one changes the other.
            if (fill == null) fill = source.fill;
            if (outline == null) outline = source.outline;
            if (highlight == null) highlight = source.highlight;
            // An empty effect list in the source counts as unset and is not taken.
            if (effects == null && source.effects != null && !source.effects.isEmpty()) effects = source.effects;
            if (latinFont == null) latinFont = source.latinFont;
            if (eastAsianFont == null) eastAsianFont = source.eastAsianFont;
            if (complexScriptFont == null) complexScriptFont = source.complexScriptFont;
            if (symbolFont == null) symbolFont = source.symbolFont;
        }
    }
}
