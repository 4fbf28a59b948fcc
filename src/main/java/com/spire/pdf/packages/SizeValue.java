/*
 * Parses one or two tokens into a size with a first part and an optional second part, or into the
 * auto keyword, and formats the result back to text. A single AUTO_KEYWORD token only sets the
 * auto flag; any other token becomes a SizeValuePart according to its encoding type. Unexpected
 * input prints a stack trace and leaves the parts null instead of failing the caller.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SizeValue extends TokenBase {
	public SizeValue(IGenericList<Token> values) {
		// The list must hold at least one token, because the first one goes to the base before the
		// size is checked.
		super(values.get_Item(0));
		if (values.size() == 1) {
			Token text = values.get_Item(0);
			if (text.getEncodingType() == TokenType.AUTO_KEYWORD) {
				isAuto = true;
			} else {
				first = parseValue(text);
			}
		} else if (values.size() == 2) {
			first = parseValue(values.get_Item(0));
			second = parseValue(values.get_Item(1));
		} else {
			// more than two values: the error is only reported, not propagated
			try {
				throw new ParseException2(values.get_Item(2));
			} catch (ParseException2 ex) {
				ex.printStackTrace();
			}
		}
	}

	public SizeValue() {
		super(Token.createEmpty());
	}
	
	/**
	 * Strings lose surrounding quote characters, numbers are parsed and cast to int, and inherit
	 * and default become marker parts; any other type returns null.
	 */
	private static SizeValuePart parseValue(Token token) {
		switch (token.getEncodingType()) {
			case STRING:{
				return new SizeValuePart(StringHelper.trimChars(token.getContent(), '\'', '"'));
			}
			case NUMBER:{
				return new SizeValuePart((int) new OperandParser(true).parse(token).getValue());
			}
			case INHERIT:
			{
				return SizeValuePart.createInherit();
			}				
			case DEFAULT:{
				return SizeValuePart.createDefault();
			}
			default:{
				try {
					throw new ParseException2(token);
				} catch (ParseException2 ex) {
					ex.printStackTrace();
				}
				return null;
			}
		}

	}
	
	/**
	 * Built on an empty token, since no source token exists.
	 */
	public static SizeValue createAuto() {
		SizeValue v = new SizeValue();
		v.isAuto = true;
		return v;
	}

	public boolean isAuto() {
		return isAuto;
	}

	public SizeValuePart getFirst() {
		return first;
	}

	public SizeValuePart getSecond() {
		return second;
	}

	private SizeValuePart first;
	private SizeValuePart second;
	private boolean isAuto;

	@Override
	public String format() {
		StringBuilder builder = new StringBuilder();
		if (isAuto()) {
			TextBuilder.appendString(builder, "auto");
		} else {
			TextBuilder.appendNullSafe(builder, getFirst());
			if (getSecond() != null) {
				TextBuilder.appendNullSafe(builder, getSecond());
			}
		}
		return builder.toString();
	}
}
