package com.spire.pdf.packages;

/**
 * A run of text in the document model that the Word writer walks: the text with the font it was
 * drawn in on the page, the system font matched for it when that font cannot be used, its colour
 * and spacing, and whether it is a special (symbol) run or holds complex-script text.
 */
public class TextRun2 implements Visitable {
    /**
     * Text starts empty rather than null and colour black. The four-argument constructor replaces
     * both, null included.
     */
    private String text = "";
    private PdfFont font;
    private FontMatch fallbackFont;
    private ArgbColor color = ArgbColor.BLACK;
    private float charSpacing;
    private float wordSpacing;
    private boolean special;
    private boolean complexScript;
    private boolean marked;

    public TextRun2() {
    }

    /**
     * Spacing stays zero and the three flags stay false.
     */
    public TextRun2(String text, PdfFont font, FontMatch fallbackFont, ArgbColor color) {
        this.text = text;
        this.font = font;
        this.fallbackFont = fallbackFont;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    /** The page font, or null when the run is written with its fallback font. */
    public PdfFont getFont() {
        return font;
    }

    public void setFont(PdfFont value) {
        font = value;
    }

    public FontMatch getFallbackFont() {
        return fallbackFont;
    }

    public void setFallbackFont(FontMatch value) {
        fallbackFont = value;
    }

    public ArgbColor getColor() {
        return color;
    }

    public void setColor(ArgbColor value) {
        color = value;
    }

    public float getCharSpacing() {
        return charSpacing;
    }

    public void setCharSpacing(float value) {
        charSpacing = value;
    }

    public float getWordSpacing() {
        return wordSpacing;
    }

    public void setWordSpacing(float value) {
        wordSpacing = value;
    }

    /** A symbol run, written in the symbol font at a fixed size. */
    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean value) {
        special = value;
    }

    /** Holds right-to-left or other complex-script text, so it gets the complex-script font too. */
    public boolean isComplexScript() {
        return complexScript;
    }

    public void setComplexScript(boolean value) {
        complexScript = value;
    }

    /** A mark the writer put in itself (such as the empty run of an empty paragraph). */
    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean value) {
        marked = value;
    }

    /**
     * Calls the visitor's overload for TextRun2, picked at compile time by this argument's static
     * type.
     */
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
