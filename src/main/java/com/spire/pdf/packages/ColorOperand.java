/*
 * Represents a colour value as a COLOR token list, built from a ColorSetting or an AWT Color
 * paired with an empty token, or by parsing tokens. parseValues scans the tokens, parses the
 * scanned token into a ColorSetting, records the scanned tokens and returns the token and colour
 * together.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.awt.Color;

public class ColorOperand extends TokenListBase<Annotation2> {

	public ColorOperand(ColorSetting color) {
		super(TokenType2.COLOR,
				new Annotation2(Token.empty(), color));
	}

	public static ColorOperand createDefault() {
		return new ColorOperand(new ColorSetting());
	}

	public ColorOperand(Token token, IGenericList<Token> values) {
		super(TokenType2.COLOR,
				token, values);
	}

	public ColorOperand(Color value) {
		super(TokenType2.COLOR,
				new Annotation2(Token.empty(),
						value));
	}

	private ColorOperand() {
	}

	@Override
	public Annotation2 parseValues(IGenericList<Token> values) {
		TokenScanner cursor = new TokenScanner(getToken(), values);
		cursor.scan();
		Token token = cursor.getToken();
		ColorSetting color = null;
		ColorSetting[] parsed = new ColorSetting[] { color };
		// The one-element array is the out parameter for tryParse. On failure a ParseException2 is
		// only printed, so the method goes on with whatever colour tryParse left in the array.
		boolean failed = !new TokenResultParser().tryParse(token, parsed);
		color = parsed[0];
		if (failed) {
			try {
				throw new ParseException2(token);
			} catch (ParseException2 exception) {
				exception.printStackTrace();
			}
		}

		setTokens(cursor.getTokens());
		return new Annotation2(token, color);
	}

	@Override
	public TokenListBase<Annotation2> newInstance() {
		return new ColorOperand();
	}
}
