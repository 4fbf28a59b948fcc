/*
 * Adapts one PdfTextFragment to the LayoutElement contract. Text, font, color and position queries
 * go to the fragment, while the bounds come from matrix, which is captured at construction and
 * widened by mergeWith. The constructor also derives textState from the font's style bits.
 * hasNext, iterator, getRaw and reset always throw IllegalStateException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class StyledText extends LayoutElement {
    /**
     * Public, mutable and shared by every instance; getRotation returns it.
     */
    public static float defaultScale = 0.3f;
    private Alignment3 textState = Alignment3.UNSET;
    private PdfTextFragment text;
    private FloatRect matrix;
    /**
     * getScale returns this shared value as a float.
     */
    private static int baseLevel = 1;

    public StyledText(PdfTextFragment text) {
        this.text = text;
        // Bounds are captured into matrix once, here; setBounds later changes only the fragment's
        // style, not matrix. A null fragment fails on this dereference.
        this.matrix = this.text.getBounds().Clone();
        this.getStyle2();
    }

    @Override
    public float getScale() {
        return baseLevel;
    }

    @Override
    public boolean hasNext() {
        // Always throws, with a message that ends with this object's toString().
        throw new IllegalStateException(StringDecoder.decode("") +
                toString());
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public IEnumerator iterator() {
        throw new IllegalStateException(StringUnscrambler.unscramble("") +
                toString());
    }

    @Override
    public Object next() {
        return null;
    }

    public void mergeWith(StyledText text) {
        // Appends the other element's text along with its bounds width, then widens matrix to the
        // union of both rectangles. The order matters for the text but not for the bounds.
        this.text.append(text.getText(), text.getBounds().getWidth());
        this.matrix = FloatRect.union(this.getBounds(), text.getBounds());
    }

    public float getSize() {
        return text.getCharSpacing();
    }

    @Override
    public String getText() {
        return this.text.getText();
    }

    @Override
    public void setBounds(FloatRect value) {
        // Sets the fragment's style rectangle, which getLayoutBounds returns, while getBounds
        // keeps returning matrix.
        this.text.setStyle(value);
    }

    @Override
    public FloatRect getBounds() {
        return this.matrix.Clone();
    }

    public PdfFont getFontInfo() {
        return this.text.getFont();
    }

    @Override
    public String getKey() {
        return this.text.getFont().getFontName();
    }

    public float getBaseline() {
        return this.text.getBaselineY();
    }

    public Object getRaw() {
        throw new IllegalStateException(StringDecoder.decode("") +
                toString());
    }

    @Override
    public void remove() {

    }

    /**
     * Empties the fragment's text and replaces matrix with a new default FloatRect.
     */
    public void resetMatrix() {
        this.text.clear();
        this.matrix = new FloatRect();
    }

    @Override
    public void reset() {
        throw new IllegalStateException(StringUnscrambler.unscramble("") +
                toString());
    }

    @Override
    public FloatPoint getCenter() {
        // The centre is x + width/2 and y + height/2; bounds at x 10 with width 20 give a centre x
        // of 20.
        return new FloatPoint(this.getBounds().getWidth() / 2 + this.getBounds().getX(),
                this.getBounds().getHeight() / 2 + this.getBounds().getY());
    }

    @Override
    public FloatPoint getCorner() {
        return this.text.getOrigin();
    }

    @Override
    public void setPosition(FloatPoint value) {
        this.text.setOrigin(value);
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public float getMargin() {
        return this.text.getFont().getSize();
    }

    @Override
    public float getRotation() {
        return defaultScale;
    }

    @Override
    public float getZOrder() {
        // Returns the bounds width rather than a stored z value.
        return this.getBounds().getWidth();
    }

    @Override
    public Alignment3 getStyle() {
        return textState;
    }

    public Color3 getColor() {
        return this.text.getColor();
    }

    public PdfFont getFont() {
        return this.text.getFont();
    }

    @Override
    public FloatRect getLayoutBounds() {
        return this.text.getStyle();
    }

    @Override
    public void accept(Page2 targetPage) {

    }

    // Derives the text state from the font's style bits.
    private void getStyle2() {
        // A style of 0 gives REGULAR, then bits 1 and 2 OR in BOLD and ITALIC. For style 3 both
        // are added onto UNSET, the initial state, since REGULAR is set only for 0.
        if (this.text.getFont().getStyle() == 0) {
            textState = Alignment3.REGULAR;
        }
        if ((this.text.getFont().getStyle() & 1) == 1) {
            textState = Alignment3.fromValue(textState.getValue() |
                    Alignment3.BOLD.getValue());
        }
        if ((this.text.getFont().getStyle() & 2) == 2) {
            textState = Alignment3.fromValue(textState.getValue() |
                    Alignment3.ITALIC.getValue());
        }
    }
}
