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

	public Operand2 getObjectValue() {
		return objectValue;
	}
}
