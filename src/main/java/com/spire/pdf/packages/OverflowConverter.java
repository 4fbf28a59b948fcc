package com.spire.pdf.packages;

public class OverflowConverter extends ValueConverter<Overflow> {
    private static final StringIndex OVERFLOW_KEYWORDS = new StringIndex( "auto", "hidden", "scroll", "visible" );

    @Override
    public String format( Overflow value )
    {
        switch (value) {
            case Auto:
                return "auto";
            case Hidden:
                return  "hidden";
            case Scroll:
                return  "scroll";
            case Visible:
                return  "visible";
        }
        throw new IllegalArgumentException( "value" );
    }

    @Override
    public boolean tryParseToken( Token token, Overflow[] value )
    {
        switch (token.getEncodingType()) {
            case AutoKeyword:
                value[ 0] = Overflow.Auto;
                return true;
            case HiddenKeyword:
                value[ 0] = Overflow.Hidden;
                return true;
            case ScrollKeyword:
                value[ 0] = Overflow.Scroll;
                return true;
            case VisibleKeyword:
                value[ 0] = Overflow.Visible;
                return true;
            default:
                value[ 0] = Overflow.Visible;
                return false;
        }
    }

    @Override
    public boolean tryParseString( String token, Overflow[] value )
    {
        switch (OVERFLOW_KEYWORDS.indexOf( token.toLowerCase() )) {
            case 0:
                value[ 0] =  Overflow.Auto;
                return true;
            case 1:
                value[ 0] = Overflow.Hidden;
                return true;
            case 2:
                value[ 0] = Overflow.Scroll;
                return true;
            case 3:
                value[ 0] = Overflow.Visible;
                return true;
        }
        throw new IllegalArgumentException( "value" );
    }
}
