package com.spire.pdf.packages;

/**
 * Class OperandToken
 */
public class OperandToken extends TokenBase {

	/** The typed. */
	private boolean typed;

	/** The typed value. */
	private ObjectValue typedValue;

	/** The raw value. */
	private Operand2 rawValue;

	/**
	 * Instantiates a new operand token.
	 *
	 * @param encodedText
	 *            the encoded text
	 * @param typedValue
	 *            the typed value
	 */
	public OperandToken(Token encodedText, ObjectValue typedValue) {
		super(encodedText);
		this.typedValue = typedValue;
		typed = true;
	}

	/**
	 * Instantiates a new operand token.
	 *
	 * @param encodedText
	 *            the encoded text
	 * @param rawValue
	 *            the raw value
	 */
	public OperandToken(Token encodedText, Operand2 rawValue) {
		super(encodedText);
		this.rawValue = rawValue;
		typed = false;
	}

	/**
	 * Indicates whether the token holds a typed value.
	 *
	 * @return Is Typed
	 */
	public boolean isTyped() {
		return typed;
	}

	/**
	 * Value Typed
	 *
	 * @return the typed value
	 */
	public ObjectValue getTypedValue() {
		return typedValue;
	}

	/**
	 * Raw Value
	 * @return the raw value
	 */
	public Operand2 getRawValue() {
		return rawValue;
	}

	/**
	 * Returns a string that represents the current object.
	 *
	 * @return the string
	 */
	@Override
	public String getText() {
		String text;
		if (isTyped()) {
			ValueConverter<ObjectValue> formater = (ValueConverter<ObjectValue>) TypeHandlerRegistry
					.<ObjectValue>getHandler(VariantConverter.typeOf(ObjectValue.class));
			text = formater.format(getTypedValue());
		} else {
			text = getRawValue().toString();
		}
		return text;
	}

	/**
	 * Creates the empty.
	 *
	 * @return the operand token
	 */
	public static OperandToken createEmpty() {
		return new OperandToken(Token.createEmpty(), ObjectValue.EMPTY);
	}

}
