/*
 * Converts between the hide and show keywords and Visibility values. format writes the keyword,
 * tryParse finds text by its position in keywords, and tryRead maps a token's encoding type.
 */
package com.spire.pdf.packages;

public class VisibilityConverter extends ValueConverter<Visibility>
    {
    private final static StringIndex keywords = new StringIndex("hide", "show");

    @Override
    public  String format(Visibility value)
        {
        switch (value)
            {
        case HIDE: return "hide";
        case SHOW: return "show";
        default: throw new IllegalArgumentException("value");
            }
        }

    /**
     * Any other token type leaves SHOW in slot 0 while returning false, so show is the fallback.
     */
    @Override
    public boolean tryRead(Token token, Visibility[] result)
        {
        switch (token.getEncodingType())
            {
        case HIDE:
            {
            result[0] = Visibility.HIDE;
            return true;
            }
        case SHOW:
            {
            result[0] = Visibility.SHOW;
            return true;
            }
        default:
            {
            result[0] = Visibility.SHOW;
            return false;
            }
            }
        }

    /**
     * Index 0 is "hide" and 1 is "show", matching the keyword order, so "HIDE" lowercases to index
     * 0. Any other text throws instead of returning false.
     */
    @Override
    public boolean tryParse(String token, Visibility[] result)
        {
        switch (keywords.indexOf(token.toLowerCase()))
            {
        case 0: { result[0] = Visibility.HIDE; return true; }
        case 1: { result[0] = Visibility.SHOW; return true; }
        default: throw new IllegalArgumentException("value");
            }
        }
    }
