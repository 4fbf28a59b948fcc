/*
 * NAME_OPERATOR token list whose value is a NameValue parsed from its scanned tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NameOperator extends TokenListBase<NameValue> {

    private NameOperator() {
    }

    public NameOperator(NameValue value) {
        super(TokenType2.NAME_OPERATOR, value);
    }

    public static NameOperator createEmpty() {
        return new NameOperator(NameValue.createDefault());
    }

    @Override
    public TokenListBase newInstance() {
        // Gives a blank instance for the base class to fill.
        return new NameOperator();
    }

    @Override
    public NameValue parseValues(IGenericList<Token> values) {
        TokenScanner source = new TokenScanner(
                this.getToken(),
                values);
        source.scan();
        // The scanned tokens replace this operator's tokens before the value is examined.
        this.setTokens(source.getTokens());
        Token token = source.getToken();
        // A default-value token goes straight to the default NameValue.
        if (token.getType() == TokenType.DEFAULT_VALUE) {
            return NameValue.createDefault();
        }

        if (token.getType() != TokenType.IDENTIFIER) {
            // The exception is thrown and caught on the spot, so only a stack trace is printed and
            // parsing goes on with the same token.
            try {
                throw new ParseException2(this.getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        String name = null;
        // The parser hands the parsed name back through the array.
        String[] nameHolder = {name};
        if (!new NameParser().tryParse(
                token,
                nameHolder)) {
            try {
                throw new ParseException2(token);
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
        // Keeps whatever tryParse left in the holder, which is null if it set nothing.
        name = nameHolder[0];
        return new NameValue(token, name);
    }

    public NameOperator(Token token, IGenericList<Token> values) {
        super(TokenType2.NAME_OPERATOR, token, values);
    }
}
