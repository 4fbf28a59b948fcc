/*
 * Operator token list for style values, tagged with the STYLE token type and built from a symbol
 * with values or from one style.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StyleSetting extends OperatorBase2<StyleValue> {

	/**
	 * Used only by newInstance, which creates an empty copy.
	 */
	private StyleSetting() {
	}

	public StyleSetting(Token symbol,
			IGenericList<Token> values) {
		super(TokenType2.STYLE, symbol, values);
	}

	public StyleSetting(StyleValue style) {
		super(TokenType2.STYLE, style);
	}

	@Override
	public TokenListBase<Item<StyleValue>> newInstance() {
		return new StyleSetting();
	}

	/**
	 * Wraps the empty style from StyleValue.createEmpty.
	 */
	public static StyleSetting createDefault() {
		return new StyleSetting(StyleValue.createEmpty());
	}
}
