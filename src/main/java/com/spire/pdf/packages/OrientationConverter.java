/*
 * Converts between the keywords portrait and landscape and the ModeFlag values PORTRAIT and
 * LANDSCAPE.
 */
package com.spire.pdf.packages;

public class OrientationConverter extends ValueConverter<ModeFlag>
    {
    private final static StringIndex keywords = new StringIndex("portrait", "landscape");

    @Override
    public  String format(ModeFlag value)
        {
        switch (value)
            {
        case PORTRAIT: return "portrait";
        case LANDSCAPE: return "landscape";
        // Any other ModeFlag has no keyword here and throws.
        default: throw new IllegalArgumentException("value");
            }
        }

    @Override
    public boolean tryRead(Token token, ModeFlag[] result)
        {
        return tryParse(token.getText(), result);
        }

    @Override
    public boolean tryParse(String token, ModeFlag[] result)
        {
        // Matching ignores case: "Landscape" lowers to "landscape", which is index 1 and gives
        // LANDSCAPE.
        switch (keywords.indexOf(token.toLowerCase()))
            {
        case 0: { result[0] = ModeFlag.PORTRAIT; return true; }
        case 1: { result[0] = ModeFlag.LANDSCAPE; return true; }
        // Unknown text still fills the out slot with PORTRAIT but returns false.
        default: { result[0] = ModeFlag.PORTRAIT; return false; }
            }
        }
    }
