/*
 * A token chained to a previous token, carrying either a kind alone or text with kind TEXT. format
 * renders TEXT tokens by applying a formatting pattern to the text. Every other kind is rendered
 * by the type handler registered for TokenKind.
 */
package com.spire.pdf.packages;

public class TypedValueToken extends TokenBase {
	
	private TokenKind type;
	private String text;

	public TypedValueToken(Token previous, TokenKind tokenType) {
		super(previous);
		this.type = tokenType;
	}
	
	public TypedValueToken(Token previous, String text) {
		super(previous);
		this.type = TokenKind.TEXT;
		this.text = text;
	}
	
	@Override
	public String format() {
		StringBuilder ts = new StringBuilder();
		switch(this.getType()) {
		case TEXT:
		{
			ArgumentBuilder.appendFormatted(ts, DecoderFactory.decode(""), this.getText());
			break;
		}
		default:
		{
			ArgumentBuilder.appendNullSafe(ts,TypeHandlerRegistry.getHandler(VariantConverter.typeOf(TokenKind.class)).format(this.getType()));
		}
		}
		return ts.toString();
	}

	public String getText() {
		return text;
	}
	
	public TokenKind getType() {
		return type;
	}
	
	public static TypedValueToken createEmpty() {
		// The empty token chains to an empty previous token and has kind EMPTY with null text.
		return new TypedValueToken(Token.createEmpty(), TokenKind.EMPTY);
	}
}
