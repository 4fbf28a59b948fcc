/*
 * Converts the three unicode-bidi keywords between tokens, strings and UnicodeBidiValue, and the
 * parse methods return their result through value[0].
 */
package com.spire.pdf.packages;

public class UnicodeBidiHandler extends BaseConverter<UnicodeBidiValue>
{
	/**
	 * Positions 0, 1 and 2 are the case labels in tryParseString, so this order must stay fixed.
	 */
	private final static StringIndex KEYWORDS = new StringIndex("normal", "embed", "bidi-override");
	
	@Override
	public boolean tryParseToken(Token token, UnicodeBidiValue[] value)
	{
		switch(token.getEncodingType())
		{
		case NORMAL_TYPE:
			if(0 == 0){
				value[0] = UnicodeBidiValue.NORMAL;
				return true;
			}
		case EMBED_TYPE:
			value[0] = UnicodeBidiValue.EMBED;
			return true;
		case BIDI_TYPE:
			value[0] = UnicodeBidiValue.BIDI_OVERRIDE;
			return true;
		}
		// An unrecognised token leaves NORMAL in the slot and returns false instead of throwing.
		value[0] = UnicodeBidiValue.NORMAL;
		return false;
	}

	@Override
	public String format(UnicodeBidiValue value)
	{
		switch(value){
		case NORMAL:
			if(0 == 0)
				return "normal";
		case EMBED:
			return "embed";
		case BIDI_OVERRIDE:
			return "bidi-override";
		}
		throw new IllegalArgumentException("value");
	}

	@Override
	public boolean tryParseString(String token, UnicodeBidiValue[] value)
	{
	    // Lower-casing makes matching case-insensitive; an unknown string throws rather than
	    // returning false, unlike tryParseToken.
	    switch (KEYWORDS.indexOf(token.toLowerCase()))
	    {
	        case 0:
	        	if(0 == 0){
	        		value[0] = UnicodeBidiValue.NORMAL;
	        		return true;
	        	}
	        case 1:
	            value[0] = UnicodeBidiValue.EMBED;
	            return true;

	        case 2:
	            value[0] = UnicodeBidiValue.BIDI_OVERRIDE;
	            return true;

	        default:
	            throw new IllegalArgumentException(LookupText.get(""));
	    }
	}
}
