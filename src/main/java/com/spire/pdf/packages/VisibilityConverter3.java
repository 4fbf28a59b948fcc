package com.spire.pdf.packages;

/**
 Used in converting VisibilityMode to and from visibility keywords.
*/
public class VisibilityConverter3 extends ValueConverter<VisibilityMode>
{
    private final static StringIndex keywords =
        new StringIndex("collapse", "hidden", "visible");
    
    // Methods
	/**
	 Converts a <see cref="VisibilityMode"/> to a visibility keyword.

	 @param value The <see cref="VisibilityMode"/> to convert.
	 @return The visibility keyword.
	*/
    @Override
    public String format(VisibilityMode value)
    {
        switch (value)
        {
	        case COLLAPSE:
	            return "collapse";
	        case HIDDEN:
	            return "hidden";
	        case VISIBLE:
	            return "visible";
	        default:
	        	throw new IllegalArgumentException("value");
        }
    }

	/**
	Parses a visibility keyword to a <see cref="VisibilityMode"/>.

	@param token The visibility keyword.
	@param value The <see cref="VisibilityMode"/> to be populated.
	@return <c>True</c> if successful; an unknown keyword throws IllegalArgumentException.
	*/ 
    @Override
    public boolean tryParseString(
        String token,
        VisibilityMode[] value)
    {
        switch (keywords.indexOf(token.toLowerCase()))
        {
	        case 0:
	            value[0] = VisibilityMode.COLLAPSE;
	            return true;
	        case 1:
	            value[0] = VisibilityMode.HIDDEN;
	            return true;
	        case 2:
	            value[0] = VisibilityMode.VISIBLE;
	            return true;
	        default:
	        	throw new IllegalArgumentException("value");
        }
    }

	/**
	Parses a binary token to a <see cref="VisibilityMode"/>.

	@param token The binary token.
	@param value The <see cref="VisibilityMode"/> to be populated.
	@return <c>True</c> if successful, <c>False</c> otherwise (the value is then set to visible).
	*/     
    @Override
    public boolean tryParseToken(
        Token token,
        VisibilityMode[] value)
    {
        switch (token.getEncodingType())
        {
	        case COLLAPSE_KEYWORD:
	            value[0] = VisibilityMode.COLLAPSE;
	            return true;
	        case HIDDEN_KEYWORD:
	            value[0] = VisibilityMode.HIDDEN;
	            return true;
	        case VISIBLE_KEYWORD:
	            value[0] = VisibilityMode.VISIBLE;
	            return true;
	        default:
	            value[0] = VisibilityMode.VISIBLE;
	            return false;
        }
    }
}
