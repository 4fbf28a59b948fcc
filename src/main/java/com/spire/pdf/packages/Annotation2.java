package com.spire.pdf.packages;

/**
 * A color value read from a style: the token it was parsed from and the color setting parsed.
 */
public class Annotation2 {
    private final Token token;
    private final ColorSetting colorSetting;

    public Annotation2(Token token, ColorSetting colorSetting) {
        this.token = token;
        this.colorSetting = colorSetting;
    }

    /** A color given as an AWT color, kept as the color setting made from it. */
    public Annotation2(Token token, java.awt.Color color) {
        // The AWT color is turned into a ColorSetting once, here.
        this(token, new ColorSetting(color));
    }

    public Token getToken() {
        return token;
    }

    public ColorSetting getColorSetting() {
        return colorSetting;
    }

    /** The color setting, as computed styles read it. */
    public ColorSetting getItem() {
        // Returns the same object as getColorSetting.
        return colorSetting;
    }

    /** The color the setting gives. */
    public java.awt.Color getValue() {
        // Read through the setting on each call, so it follows the setting's color.
        return colorSetting.getColor();
    }
}
