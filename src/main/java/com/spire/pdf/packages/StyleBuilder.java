package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Builds the value of the text style property {@link StyledText2} from the tokens after the
 * property's name: the value token, read as a length.
 */
public class StyleBuilder {
    private final TokenScanner scanner;

    public StyleBuilder(Token property, IGenericList<Token> tokens) {
        this.scanner = new TokenScanner(property, tokens);
    }

    public TextStyle build() {
        Token token = scanner.getToken();
        // The value token is kept beside its length, so the style can still name the token that
        // declared it.
        return new TextStyle(token, LengthValue.copyOf(new OperandParser(true).parse(token)));
    }
}
