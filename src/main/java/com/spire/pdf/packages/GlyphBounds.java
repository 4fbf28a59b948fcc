/*
 * Immutable record of six float measures for a glyph box, set once by the constructor and read
 * through getters.
 */
package com.spire.pdf.packages;

public class GlyphBounds extends ObjectHolder2
{
    private float width;
    private float ascent;
    private float baseline;
    private float x;
    private float y;
    private float height;
    
    public float getHeight() {
        return this.height;
    }

    @Override
    public String toString() {
        // Formats x, y, width, height, baseline and ascent in that order using the fixed culture,
        // so output does not vary with the system locale.
        return Strings.formatWith(Operand2.DEFAULT_CULTURE, StringFormat.create(""), this.getX(), this.getY(), this.getWidth(), this.getHeight(), this.getBaseline(), this.getAscent());
    }
    
    /**
     * Argument order is x, y, width, height, baseline, ascent, which differs from the field order.
     */
    public GlyphBounds(final float x, final float y, final float width, final float height, final float baseline, final float ascent) {
        super(TokenType.CURVE_TO_6);
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.baseline = baseline;
        this.ascent = ascent;
    }
    
    public float getAscent() {
        return this.ascent;
    }
    
    public float getWidth() {
        return this.width;
    }
    
    public float getY() {
        return this.y;
    }
    
    public float getX() {
        return this.x;
    }
    
    public float getBaseline() {
        return this.baseline;
    }
}
