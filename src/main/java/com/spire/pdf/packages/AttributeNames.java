/*
 * Holds a ColorChain, which becomes a NamedColor on first read if unset, and a ScaledFraction
 * position. It builds ColorStop2 values by resolving that chain with a ThemeProvider and a
 * modifier, placed either at a given position or at the held one.
 */
package com.spire.pdf.packages;

// Hidden-string holder: key is a stand-in that returns the empty string.

public class AttributeNames {
    private ScaledFraction state = new ScaledFraction();
    private ColorChain layout;

    /**
     * The copy gets its own duplicated chain but keeps the very same ScaledFraction object, so any
     * change made inside that object shows in both.
     */
    public AttributeNames copy() {
        AttributeNames copyOfThis = new AttributeNames();
        copyOfThis.setLayout(getLayout().duplicate());
        copyOfThis.setState(getState());
        return copyOfThis;
    }

    public ColorStop2 createAtPosition(float newPosition, ThemeProvider themeProvider, ColorModifier additionalModifier) {
        return new ColorStop2(getLayout().resolve(themeProvider, additionalModifier), newPosition);
    }

    public void setState(ScaledFraction value) {
        state = value;
    }

    public ColorStop2 createAtCurrentPosition(ThemeProvider themeProvider, ColorModifier additionalModifier) {

        // The stored fraction is narrowed to float before it becomes the stop position.
        return new ColorStop2(getLayout().resolve(themeProvider, additionalModifier), (float)getState().toFraction());
    }

    public void setLayout(ColorChain value) {
        layout = value;
    }

    // Decodes a string by XOR-ing its characters, from the end, alternately with two keys.
    public static String xorString(String str) {
        final int key1 = 5 << 4 ^ 2 << 1;
        final int key2 = (3 ^ 5) << 4 ^ 4 << 1;
        final int key3 = (3 ^ 5) << 3 ^ (3 ^ 5);

        int strLen = str.length();
        char[] chars = new char[strLen];

        // i drops twice per pass, so the last character uses key3, the one before uses key2, and
        // so on; with length 3, indexes 2 and 0 use key3 and index 1 uses key2.
        for (int i = strLen - 1; i >= 0; i--) {
            chars[i] = (char)(str.charAt(i--) ^ key3);

            if (i < 0)
                break;

            chars[i] = (char)(str.charAt(i) ^ key2);
        }
        return new String(chars);
    }

    /**
     * Because of this default, getLayout never returns null, even after setLayout(null).
     */
    public ColorChain getLayout() {
        if (layout == null)
            layout = new NamedColor();
        return layout;
    }

    public ScaledFraction getState() {
        return state;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String key(String s) {
        return "";
    }
}
