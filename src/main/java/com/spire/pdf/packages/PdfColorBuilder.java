/*
 * Token list builder for color values. black makes a prototype holding an empty token and
 * Color.BLACK, the private no-argument constructor backs newInstance, and the public constructor
 * wraps an existing token and token list. parseValues reads the color from the tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.awt.Color;

public class PdfColorBuilder extends TokenListBase<Annotation2> {
    public static PdfColorBuilder black() {
        return new PdfColorBuilder(Color.BLACK);
    }

    private PdfColorBuilder(Color color) {
        super(TokenType2.COLOR, new Annotation2(Token.createEmpty(), color));
    }

    private PdfColorBuilder() {
    }

    @Override // com.spire.pdf.packages.TokenListBase
    public TokenListBase<Annotation2> newInstance() {
        return new PdfColorBuilder();
    }

    public PdfColorBuilder(Token encodedText2, IGenericList<Token> iGenericList) {
        super(TokenType2.COLOR, encodedText2, iGenericList);
    }

    @Override // com.spire.pdf.packages.TokenListBase
    public Annotation2 parseValues(IGenericList<Token> iGenericList) {
        // Scans from this builder's token through the list. The scanned token is parsed into a
        // ColorSetting through the one-element array, and the tokens the scanner collected replace
        // this builder's list.
        TokenScanner reader = new TokenScanner(getToken(), iGenericList);
        reader.scan();
        Token token = reader.getToken();
        ColorSetting[] colorSettingArr = {null};
        boolean tryParse = new TokenResultParser().tryParse(token, colorSettingArr);
        ColorSetting colorSetting = colorSettingArr[0];
        if (!tryParse) {
            try {
                throw new ParseException2(token);
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
        setTokens(reader.getTokens());
        return new Annotation2(token, colorSetting);
    }
}
