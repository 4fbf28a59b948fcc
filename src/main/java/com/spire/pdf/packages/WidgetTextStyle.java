package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfRGBColor;

/**
 * The default appearance (DA) of a widget's variable text (ISO 32000-1, 12.7.3.3): the font
 * resource name and size given to the Tf operator and the fill colour of the text, written as
 * "/Name size Tf r g b rg".
 */
public class WidgetTextStyle {
    private String fontName = "Helv";
    private float fontSize;
    /**
     * The defaults give "/Helv 0 Tf 0 0 0 rg"; a zero size is written as 0.
     */
    private PdfRGBColor foreColor = new PdfRGBColor((byte) 0, (byte) 0, (byte) 0);

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String value) {
        fontName = value;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float value) {
        fontSize = value;
    }

    public PdfRGBColor getForeColor() {
        return foreColor;
    }

    public void setForeColor(PdfRGBColor value) {
        foreColor = value;
    }

    /** The text colour (the same as setForeColor). */
    public void setColor(PdfRGBColor value) {
        setForeColor(value);
    }

    /** The DA string: the font and size, then the text colour. */
    public String toDefaultAppearance() {
        StringBuilder text = new StringBuilder();
        text.append('/').append(fontName).append(' ').append(formatNumber(fontSize)).append(" Tf");
        // A null colour leaves out the rg part, giving only "/Helv 12 Tf".
        if (foreColor != null) {
            text.append(' ').append(formatNumber((foreColor.getR() & 0xff) / 255f))
                .append(' ').append(formatNumber((foreColor.getG() & 0xff) / 255f))
                .append(' ').append(formatNumber((foreColor.getB() & 0xff) / 255f))
                .append(" rg");
        }
        return text.toString();
    }

    /** The DA string, as {@link #toDefaultAppearance} writes it. */
    @Override
    public String toString() {
        return toDefaultAppearance();
    }

    private static String formatNumber(float value) {
        // Whole values print without a decimal point, so 12.0 gives "12".
        if (value == Math.rint(value)) {
            return Integer.toString((int) value);
        }
        // Parsing Float.toString keeps the short form and avoids exponents. For example, 128/255f
        // gives "0.5019608" and 1.0E-4f gives "0.0001".
        return new java.math.BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
