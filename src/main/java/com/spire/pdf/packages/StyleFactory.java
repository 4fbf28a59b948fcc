package com.spire.pdf.packages;

/**
 * Creates style specifications from the currently set italic, strikeout and underline flags.
 */
public class StyleFactory
{
    private boolean italic;
    private boolean strikeout;
    private boolean underline;

    /**
     * Reverses the XOR masking of an embedded string, alternating two masks from the end.
     */
    public static String unscramble(String s)
{
    int mask1 = 4 << 4;
    mask1 ^= (2^5);
    int length = s.length();
    char[] cc = new char[length];
    int mask2 = 1 << 3;
    int i = length - 1;

    for (int mask3 = 1 << 3 ^ (2^5); i >= 0; i--) {
        cc[i] = (char)(s.charAt(i) ^ mask3);
        i--;

        if (i < 0) {
            break;
        }

        cc[i] = (char)(s.charAt(i) ^ mask2);
    }

    return new String(cc);
}

    public void setItalic(boolean value)
    {
        italic = value;
    }

    public StyleSpec createFromKey(StyleCategoryKey s)
    {
        return createStyle(s.getCode());
    }

    public void setUnderline(boolean value)
    {
        underline = value;
    }


    public StyleSpec createStyle(int categoryCode)
    {
        return new StyleSpec(categoryCode, italic, strikeout, underline);
    }

    public void setStrikeout(boolean value)
    {
        strikeout = value;
    }

}
