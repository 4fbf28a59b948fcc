/*
 * Matches exactly when the wrapped selector does not, and prints as the wrapped selector's text
 * placed between two resource strings.
 */
package com.spire.pdf.packages;

public class NotSelector extends Selector2 {
	
	private Selector2 wrapped;
	
	public NotSelector(Selector2 wrapped) {
		super(Token.createEmpty());
		// A nested negation is reported but still accepted.
		if (wrapped instanceof NotSelector) {
		    try {
			throw new ParseException2(wrapped.getToken());
		    }
		    catch(ParseException2 e) {
			e.printStackTrace();
		    }
		}
		this.wrapped = wrapped;
	}
	
	public Selector2 getWrapped()
	{
	    return this.wrapped;
	}
	
	@Override
	public boolean matches(ParseContext parseState) {
		// The parse context goes unchanged to the wrapped selector, and only the boolean result is
		// inverted.
		return !wrapped.matches(parseState);
	}
	
	@Override
	public String toString() {
		return new StringBuilder().insert(0, GraphicsContext.unscrambleText("")).append(wrapped).append(TextResources.unscramble("")).toString();
	}

}
