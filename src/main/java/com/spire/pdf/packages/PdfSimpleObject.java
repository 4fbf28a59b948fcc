/*
 * Holds one value in either of two forms: a BalanceValue when simple is true, or a nested
 * LengthValue when it is false. The unused form stays null, and toString prints the form isSimple
 * selects.
 */
package com.spire.pdf.packages;

public class PdfSimpleObject extends TokenBase {
	private BalanceValue balance;

	private boolean simple;

	private LengthValue nested;

	public static PdfSimpleObject createEmpty() {
		return new PdfSimpleObject(BalanceValue.EMPTY);
	}

	public PdfSimpleObject(BalanceValue value) {
		super(Token.createEmpty());
		balance = value;
		simple = true;
	}

	public PdfSimpleObject(Token token) {
		super(token);
		// A TYPE_92 token is parsed as a nested operand; for any other token, its encoding-type
		// value becomes the balance.
		if (token.getEncodingType() == TokenType.TYPE_92) {
			nested = LengthValue.copyOf(new OperandParser(true).parse(token));
			simple = false;
		} else {
			balance = BalanceValue.fromValue(token.getEncodingType().getValue());
			simple = true;
		}
	}

	public Operand2 getNested() {
		return nested;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		StringBuilder builder;
		if (isSimple()) {
			builder = sb;
			TextBuilder.appendFormatted(builder,
					TypeHandlerRegistry.getHandler(VariantConverter.typeOf(BalanceValue.class))
							.format(getBalance()));
		} else {
			builder = sb;
			TextBuilder.appendNullSafe(builder, getNested());
		}
		return builder.toString();
	}

	public BalanceValue getBalance() {
		return balance;
	}

	public boolean isSimple() {
		return simple;
	}
}
