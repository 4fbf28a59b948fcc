package com.spire.pdf.packages;

public class TokenValue2 extends TokenBase {
	private Operand2 objectValue;
	private ValueKeyword reference;

	public static TokenValue2 createDefault() {
		return new TokenValue2(Token.createEmpty(), ValueKeyword.DEFAULT);
	}

	@Override
	public String toText() {
		if (isEmpty()) {
			return TypeHandlerRegistry.getHandler(VariantConverter.typeOf(ValueKeyword.class)).format(reference);
		}
		return objectValue.toString();
	}

	public ValueKeyword getReference() {
		return reference;
	}

	public boolean isEmpty() {
		if (objectValue == null)
			return true;
		return false;
	}

	public TokenValue2(Token token, Operand2 objectValue) {
		super(token);
		this.objectValue = objectValue;
	}

	public TokenValue2(Token token, ValueKeyword reference) {
		super(token);
		this.reference = reference;
	}

	/**
	 * A value read from one token: the keyword the token names (case, hyphens and underscores
	 * aside, as {@link OperatorBase2} matches keywords), else the number it gives, read as
	 * {@link TokenValue} reads its own.
	 */
	public TokenValue2(Token token) {
		super(token);
		this.reference = findKeyword(token.getText());
		if (this.reference == null) {
			this.objectValue = new OperandParser(true).parse(token);
		}
	}

	private static ValueKeyword findKeyword(String text) {
		if (text == null) {
			return null;
		}
		String key = text.trim().replace("-", "").replace("_", "");
		for (ValueKeyword keyword : ValueKeyword.values()) {
			if (keyword.name().replace("_", "").equalsIgnoreCase(key)) {
				return keyword;
			}
		}
		return null;
	}

	public Operand2 getObjectValue() {
		return objectValue;
	}
}
