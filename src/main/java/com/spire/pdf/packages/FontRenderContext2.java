/*
 * Holds the settings one string draw or measure uses. The copy constructor gives each holder its
 * own arrays. Each static factory builds a new instance, so a caller may change what it gets.
 * Several getter and setter names work on the same field, so a change made through one name is
 * seen through the others.
 */
package com.spire.pdf.packages;

/**
 * How a string is laid out when drawn or measured: the format flags (1 right to left, 4 fit black
 * box, 0x800 measure trailing spaces, 0x1000 no wrap, 0x2000 line limit, 0x4000 no clip), the
 * alignment and line alignment (0 near, 1 center, 2 far), trimming, hot-key prefix, digit
 * substitution, tab stops and the character ranges to measure.
 */
public class FontRenderContext2 {
    private int formatFlags;
    private int alignment;
    private int lineAlignment;
    /**
     * Trimming starts at 1, so a new or default format keeps it; only the typographic factory sets
     * it to 0.
     */
    private int trimming = 1;
    private int hotkeyPrefix;
    private int digitLanguage;
    private int digitSubstitution;
    private float firstTabOffset;
    private float[] tabStops = new float[0];
    private CharacterRange[] characterRanges = new CharacterRange[0];

    public FontRenderContext2() {
    }

    public FontRenderContext2(int formatFlags) {
        this.formatFlags = formatFlags;
    }

    public FontRenderContext2(int formatFlags, int language) {
        this.formatFlags = formatFlags;
        this.digitLanguage = language;
    }

    public FontRenderContext2(FontRenderContext2 format) {
        if (format == null) {
            throw new NullArgumentException("format");
        }
        formatFlags = format.formatFlags;
        alignment = format.alignment;
        lineAlignment = format.lineAlignment;
        trimming = format.trimming;
        hotkeyPrefix = format.hotkeyPrefix;
        digitLanguage = format.digitLanguage;
        digitSubstitution = format.digitSubstitution;
        firstTabOffset = format.firstTabOffset;
        // Both arrays are cloned, so later tab-stop or range changes on either format leave the
        // other alone; the CharacterRange elements themselves are still shared, since clone copies
        // only the array.
        tabStops = format.tabStops.clone();
        characterRanges = format.characterRanges.clone();
    }

    /** The generic default format: no flags, near alignment, character trimming. */
    public static FontRenderContext2 createDefault() {
        return new FontRenderContext2();
    }

    /** The generic typographic format: fit black box, line limit and no clip; no trimming. */
    public static FontRenderContext2 getGenericTypographic() {
        // 0x6004 is 0x4000 | 0x2000 | 0x4, which turns on no clip, line limit and fit black box
        // together.
        FontRenderContext2 format = new FontRenderContext2(0x6004);
        format.trimming = 0;
        return format;
    }

    /**
     * Each of these names returns a new typographic format rather than a shared one, so changing
     * the result affects no other caller.
     */
    public static FontRenderContext2 defaultTransform() {
        return getGenericTypographic();
    }

    public static FontRenderContext2 getDefault() {
        return getGenericTypographic();
    }

    public static FontRenderContext2 getDefaultContext() {
        return getGenericTypographic();
    }

    public static FontRenderContext2 defaultInstance() {
        return getGenericTypographic();
    }

    public int getFormatFlags() {
        return formatFlags;
    }

    public void setFormatFlags(int value) {
        formatFlags = value;
    }

    /**
     * getFlags, setFlags and setHints work on the same formatFlags field as getFormatFlags; both
     * setters replace every flag at once.
     */
    public int getFlags() {
        return formatFlags;
    }

    public void setFlags(int value) {
        formatFlags = value;
    }

    public void setHints(int value) {
        formatFlags = value;
    }

    public void setMeasureTrailingSpaces(boolean value) {
        // Sets or clears only bit 0x800 and keeps the rest: flags 0x1000 with true give 0x1800,
        // and 0x1800 with false give 0x1000.
        formatFlags = value ? formatFlags | 0x800 : formatFlags & ~0x800;
    }

    public int getAlignment() {
        return alignment;
    }

    /**
     * The three getters and three setters from here read and write the alignment field, and the
     * group after them does the same with lineAlignment.
     */
    public int getAlignmentCode() {
        return alignment;
    }

    public int getAntiAlias() {
        return alignment;
    }

    public void setAlignment(int value) {
        alignment = value;
    }

    public void setAntiAliasMode(int value) {
        alignment = value;
    }

    public void setAntialias(int value) {
        alignment = value;
    }

    public int getLineAlignment() {
        return lineAlignment;
    }

    public int getLineAlignmentCode() {
        return lineAlignment;
    }

    public int getFractionalMetrics() {
        return lineAlignment;
    }

    public void setLineAlignment(int value) {
        lineAlignment = value;
    }

    public void setFractionalMode(int value) {
        lineAlignment = value;
    }

    public void setFractional(int value) {
        lineAlignment = value;
    }

    public int getTrimmingCode() {
        return trimming;
    }

    public void setTrimming(int value) {
        trimming = value;
    }

    public int getHotkeyPrefix() {
        return hotkeyPrefix;
    }

    public void setHotkeyPrefix(int value) {
        hotkeyPrefix = value;
    }

    public int getDigitSubstitutionLanguage() {
        return digitLanguage;
    }

    public int getDigitSubstitutionMethod() {
        return digitSubstitution;
    }

    public void setDigitSubstitution(int language, int substitute) {
        // Language and method are always set together; neither has a setter of its own.
        digitLanguage = language;
        digitSubstitution = substitute;
    }

    /** The tab stops; firstTabOffset[0] receives the offset of the first. */
    public float[] getTabStops(float[] firstTabOffset) {
        // A null or empty array is skipped, so a caller may pass none when it does not need the
        // first offset; the stops come back as a copy.
        if (firstTabOffset != null && firstTabOffset.length > 0) {
            firstTabOffset[0] = this.firstTabOffset;
        }
        return tabStops.clone();
    }

    public void setTabStops(float firstTabOffset, float[] tabStops) {
        // Null stops throw before any field changes, so a failed call leaves the old offset and
        // stops in place; an empty array is accepted.
        if (tabStops == null) {
            throw new NullArgumentException("tabStops");
        }
        this.firstTabOffset = firstTabOffset;
        this.tabStops = tabStops.clone();
    }

    public CharacterRange[] getCharacterRanges() {
        return characterRanges.clone();
    }

    public void setCharacterRanges(CharacterRange[] ranges) {
        // Null is stored as an empty array, so getCharacterRanges never returns null.
        characterRanges = ranges == null ? new CharacterRange[0] : ranges.clone();
    }

    /**
     * Holds nothing to release, so calling it has no effect and the format stays usable.
     */
    public void dispose() {
    }
}
