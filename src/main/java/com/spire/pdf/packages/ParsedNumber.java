/*
 * Holds a number's text with min and max bounds, and sorts it by text length against
 * Integer.SIZE/8, which is 4.
 */
package com.spire.pdf.packages;

public final class ParsedNumber {
    public String text;
    public int min;
    public int max;
    
    public ParsedNumber(int min, int max, String text) {
        this.min = min;
        this.max = max;
        this.text = text;
    }

    public ParsedNumber() {

    }

    /**
     * Text of up to four characters is parsed with mode 515; longer text gives 0, the same case
     * that isLong reports as true.
     */
    public int toIntOrZero()
    {
        if (text.length() <= Integer.SIZE/8)
        {
            
            return IntParser.parseIntMode(text, 515);
            
        }
        return 0;
         
    }

    public boolean isLong()
    {
        
        if (text.length() > Integer.SIZE/8)
        {
            return true;
        }
        return false;
         
    }
     
    
}
