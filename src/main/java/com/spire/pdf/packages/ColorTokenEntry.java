/*
 * Holds one colour value as a token list, built from a ColorSetting, a java.awt.Color or raw
 * tokens; parseValues scans the tokens, parses the current token with TokenResultParser into a
 * ColorSetting and keeps the scanner's tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.awt.Color;

public class ColorTokenEntry extends TokenListBase<Annotation2> {
	public static ColorTokenEntry createDefault() {
		return new ColorTokenEntry(new ColorSetting());
	}

	private ColorTokenEntry() {
		
	}

	public ColorTokenEntry(ColorSetting value) {
		super(TokenType2.ColorValue,
			new Annotation2(Token.createEmpty(), value));
	}

	public ColorTokenEntry(Token defaultSeparator, IGenericList<Token> tokens) {
		super(TokenType2.ColorValue, defaultSeparator, tokens);
	}

	public ColorTokenEntry(Color value) {
		super(TokenType2.ColorValue,
				new Annotation2(Token.createEmpty(), value));
	}

	@Override
	public Annotation2 parseValues(IGenericList<Token> tokens) {
		TokenScanner buffer = new TokenScanner(getToken(), tokens);
		buffer.scan();
		
		Token prefix = buffer.getToken();
		TokenResultParser entryParser = new TokenResultParser();
		ColorSetting value = null;
		// tryParse hands back its value in this one-slot array, whose content is kept even when
		// parsing fails.
		ColorSetting[] result = { value };
		boolean error = !entryParser.tryParse(prefix, result);
		value = result[0];
		if (error) {
			// the unparsable token is only reported, building goes on
			try{
				throw new ParseException2(prefix);
			} catch( ParseException2 e ){
				e.printStackTrace();
			}
		}
		// The scanner's tokens after scanning replace this entry's tokens.
		setTokens(buffer.getTokens());
		return new Annotation2(prefix, value);
	}

	@Override
	public TokenListBase<Annotation2> newInstance() {
		return new ColorTokenEntry();
	}
}
