/*
 * Holds a colour choice that is either automatic, with its colour supplied later through
 * setCustomColor, or fixed, with a default colour and an optional colour-space token. Only the
 * no-argument constructor sets the automatic flag; the two colour constructors leave it false.
 * getColor and toString both branch on that flag first, so an automatic setting reports
 * customColor while a fixed one reports defaultColor or the token text. decodeText is a standalone
 * helper that reverses an alternating XOR over a string.
 */
package com.spire.pdf.packages;

public class ColorSetting {
    private boolean automatic;
    private ArgbColor customColor;
    private Token colorSpace;
    private ArgbColor defaultColor;

    /**
     * Walks from the last character backward, XORing characters alternately with delta (41) and
     * high (56), so the last character always takes delta; for length 3, index 2 uses 41, index 1
     * uses 56 and index 0 uses 41, and an empty string gives an empty string.
     */
    public static String decodeText(String text) {

        int key = (2 ^ 5) << 4 ^ 1 << 1;
        int size = text.length();
        char[] buffer = new char[size];
        int high = (2 ^ 5) << 3;
        int delta = 5 << 3 ^ 1;

        for (int i = size - 1; i >= 0;) {

            char c = (char) (text.charAt(i));
            buffer[i--] = (char) (c ^ delta);

            if (i >= 0) {
                c = (char) (text.charAt(i));
                buffer[i--] = (char) (c ^ high);
            }
        }
        return new String(buffer);
    }

    public boolean isAutomatic() {
        return automatic;
    }

    /** True for currentColor (an automatic setting), whose color the parent style decides. */
    public boolean render() {
        return isAutomatic();
    }

    @Override
    public String toString() {
        if (isAutomatic()) {
            return StringResources.getString("");
        } else if (colorSpace != null) {
            return colorSpace.getText();
        } else {
            return defaultColor.toString();
        }
    }

    public ColorSetting() {
        // customColor stays null until a setter runs, so getColor before then hands null to
        // ArgbColor.toColor.
        this.automatic = true;
    }

    public void setCustomColor(ArgbColor cv) {
        this.customColor = cv;
    }

    /** Sets the colour currentColor takes from the computed colour of the style. */
    public void setCustomColor(CurrentColor cv) {
        this.customColor = cv == null ? null : ArgbColor.fromArgb(cv.getColor().getRGB());
    }

    public ColorSetting(java.awt.Color color, Token colorSpace) {
        this.defaultColor = ArgbColor.fromArgb(color.getRGB());
        this.colorSpace = colorSpace;
    }

    public ColorSetting(java.awt.Color color) {
        defaultColor = ArgbColor.fromArgb(color.getRGB());
    }

    public java.awt.Color getColor() {
        return isAutomatic() ? ArgbColor.toColor(customColor) : ArgbColor.toColor(defaultColor);
    }
}
