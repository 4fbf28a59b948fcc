/*
 * Holds a token's text. A TEXT token is parsed by QuotedParser, and a NONE token keeps no text.
 * Any other type builds a ParseException2 at the token's location and prints it, leaving the text
 * null.
 */
package com.spire.pdf.packages;

public class LexedText extends TokenBase {

	private String text;

	/**
	 * Null text makes isEmpty true, so getDisplayText returns "none".
	 */
	public static LexedText createEmpty() {
		return new LexedText(Token.createEmpty(), null);
	}

	@Override
	public String getDisplayText() {
		if (this.isEmpty()) {
			return "none";
		} else {
			return this.getText();
		}
	}

	public String getText() {
		return text;
	}

	public boolean isEmpty() {
		// True for both null and the empty string, and both display as "none".
		return StringHelper.isEmptyOrNull(this.text);
	}

	public LexedText(Token token) {
		super(token);
		if (token.getEncodingType() == TokenType.NONE) {
			// no text for this token
		} else if (token.getEncodingType() == TokenType.TEXT) {
			this.text = new QuotedParser().parse(token);
		} else {
			try {
				throw new ParseException2(this.getLocation());
			} catch (ParseException2 e) {
				e.printStackTrace();
			}
		}
	}

	public LexedText(Token token, String text) {
		super(token);
		this.text = text;
	}

}
