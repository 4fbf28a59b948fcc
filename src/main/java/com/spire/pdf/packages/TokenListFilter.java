/*
 * Builds a LIST token value from a run of tokens: parseValues keeps identifier, number and string
 * tokens in their order, drops separators, and for any other token prints the stack trace of a
 * ParseException2 and carries on, leaving that token out.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class TokenListFilter extends TokenListBase<TokenSequence> {
    public TokenListFilter(TokenSequence value) {
        super(TokenType2.LIST, value);
    }

    public TokenListFilter(Token token, IGenericList<Token> values) {
        super(TokenType2.LIST, token, values);
    }

    public TokenListFilter(Token token, Token[] values) {
        super(TokenType2.LIST, token, values);
    }

    private TokenListFilter() {
    }

    @Override
    public TokenSequence parseValues(IGenericList<Token> values) {
        List accepted = new List();
        Iterator iterator = values.iterator();

        while (iterator.hasNext()) {
            Token token = (Token) iterator.next();
            if (token.getEncodingType() != TokenType.IDENTIFIER && token.getEncodingType() != TokenType.NUMBER && token.getEncodingType() != TokenType.STRING) {
                if (token.getEncodingType() == TokenType.SEPARATOR) {
                    // separators are skipped
                } else {
                    // The exception is caught at once, so an unexpected token never stops parsing
                    // and the caller gets no error, only console output.
                    try {
                        throw new ParseException2(token);
                    } catch (ParseException2 e) {
                        e.printStackTrace();
                    }
                }
            } else {
                accepted.add(token);
            }
        }

        return new TokenSequence(accepted);
    }

    @Override
    public TokenListBase<TokenSequence> newInstance() {
        // The copy is built from the current value through the single-value constructor.
        return new TokenListFilter(this.getValue());
    }
}
