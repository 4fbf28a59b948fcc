/*
 * Converts the CSS box-sizing keywords content-box, padding-box and border-box to and from the
 * BoxSizing enum. Tokens are matched by their encoding type and strings by their position in a
 * lowercase keyword index, while format maps each enum value back to its keyword text.
 */
package com.spire.pdf.packages;

public class BoxSizingHandler extends ValueConverter<BoxSizing>
{
    /**
     * Order matters: tryParse maps index 0, 1 and 2 to CONTENT_BOX, PADDING_BOX and BORDER_BOX.
     */
    private static final StringIndex KEYWORDS = new StringIndex(
            "content-box",
            "padding-box",
            "border-box");
    
    /**
     * Writes the result into value[0]; an unknown encoding type still stores CONTENT_BOX but
     * returns false.
     */
    @Override
    public boolean tryRead(Token token, BoxSizing[] value)
    {
        boolean parsed = true;
        
        switch (token.getEncodingType())
        {
            case CONTENT_BOX_CODE:
                value[0] = BoxSizing.CONTENT_BOX;
                break;
            case PADDING_BOX_CODE:
                value[0] = BoxSizing.PADDING_BOX;
                break;
            case BORDER_BOX_CODE:
                value[0] = BoxSizing.BORDER_BOX;
                break;
            default:
                parsed = false;
                value[0] = BoxSizing.CONTENT_BOX;
                break;
        }
        
        return parsed;
    }
    
    @Override
    public String format(BoxSizing value)
    {
        String cssString = "";
        
        switch (value)
        {
            case CONTENT_BOX:
                cssString = "content-box";
                break;
            case PADDING_BOX:
                cssString = "padding-box";
                break;
            case BORDER_BOX:
                cssString = "border-box";
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        
        return cssString;
    }
        
    /**
     * The string is lowercased before lookup, so "Border-Box" gives index 2 and BORDER_BOX; a
     * keyword not in the index throws IllegalArgumentException.
     */
    @Override
    public boolean tryParse(String token, BoxSizing[] value)
    {
        boolean parsed = true;
        
        switch (KEYWORDS.indexOf(token.toLowerCase()))
        {
            case 0: // Content-box
                value[0] = BoxSizing.CONTENT_BOX;
                break;
            case 1: // Padding-box
                value[0] = BoxSizing.PADDING_BOX;
                break;
            case 2: // Border-box
                value[0] = BoxSizing.BORDER_BOX;
                break;
            default:
                throw new IllegalArgumentException("value");
        }
        
        return parsed;
    }
}
