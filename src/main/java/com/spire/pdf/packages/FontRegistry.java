/*
 * Holds one shared registry with two initially empty maps: string-array keys to AWT fonts, and
 * strings to strings.
 */
package com.spire.pdf.packages;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

public class FontRegistry
{

    /**
     * Arrays keep identity equals and hashCode, so a lookup finds a font only with the very same
     * key array instance.
     */
    public Map<String[], Font> fontMap;

    public Map<String, String> stringMap;

    public Map<String[], Font> getFontMap()
    {
        return fontMap;
    }

    public Map<String, String> getStringMap()
    {
        return stringMap;
    }

    private static FontRegistry instance = new FontRegistry();

    public static FontRegistry getInstance()
    {
        return instance;
    }

    private Font[] fonts = new Font[0];

    public FontRegistry()
    {
        this.fontMap = new HashMap<String[], Font>();
        this.stringMap = new HashMap<String, String>();
    }
}
