package com.spire.pdf.packages;

// Hidden-string holder: fromString is a stand-in that returns the empty string.

public class FontInfo2 {
    private FontData fontData;
    private String fullFontName;


    private String familyName;

    private NameCollection fullNames;

    private NameCollection familyNames;
    private int style;
    private boolean ttc;

    private boolean fontFlag;

    public String getFullFontName() {
        return fullFontName;
    }

    public NameCollection getFamilyNames()
    {
        return familyNames;
    }

    public FontData getFontData()
    {
        return fontData;
    }

    public boolean isTtc()
    {
        return ttc;
    }

    public int getStyle()
    {
        return style;
    }

    public NameCollection getFullNames() {
        return fullNames;
    }

    public FontInfo2(FontData fontData, String fullName, String familyName,
                       NameCollection fullNamesAllLanguages,NameCollection familyNamesAllLanguages, int style,
                       boolean ttc,boolean fontFlag)
    {
        this.fontData = fontData;

        fullFontName = fullName;

        this.familyName = familyName;

        fullNames = fullNamesAllLanguages;

        familyNames = familyNamesAllLanguages;
        this.style = style;
        this.ttc = ttc;
        this.fontFlag = fontFlag;
    }

    // XORs the characters from the end, alternating between two keys
    public static String swapAndXorChars(String str) {
        int unusedKey = 2 << 3 ^ 4;

        int len = str.length();

        char[] result = new char[len];

        int key = (2 ^ 5) << 3 ^ 1;

        int i;

        int key2 = 5 << 3 ^ (2 ^ 5);

        for (i = len - 1; i >= 0; i = i - 1) {
            result[i] = (char) (str.charAt(i) ^ key2);

            i -= 1;

            if (i >= 0)
                result[i] = (char) (str.charAt(i) ^ key);
        }

        return new String(result);
    }



    public String getFamilyName()
    {
        return familyName;
    }

    public boolean isFontFlag() {
        return fontFlag;
    }

    // Style bits as the font file gives them (macStyle or the OS/2 selection): 1 bold, 2 italic.
    public boolean isBold() {
        return (style & 0x1) != 0;
    }

    public boolean isItalic() {
        return (style & 0x2) != 0;
    }

    // Infos of one family share a key; callers keep the best of them.
    public String getKey() {
        return fullFontName;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String fromString(String s) {
        return "";
    }
}
