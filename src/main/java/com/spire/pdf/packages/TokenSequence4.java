/*
 * A token list for sequence tokens that turns a list of tokens into a LexedText. parseValues scans
 * the values against this list's token and returns an empty LexedText when the scan yields an
 * empty token. Otherwise it builds a LexedText from the scanned token and the string parsed from
 * it. The no-argument constructor is private, so blank lists come only from newInstance, and empty
 * wraps an empty LexedText.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

@SuppressWarnings("ALL")
public class TokenSequence4 extends TokenListBase<LexedText> {
    private TokenSequence4() {
    }

    public TokenSequence4(Token token, IGenericList<Token> values) {
        super(TokenType2.SEQUENCE, token, values);
    }

    public TokenSequence4(Token token, Token[] values) {
        super(TokenType2.SEQUENCE, token, values);
    }

    public TokenSequence4(LexedText value) {
        super(TokenType2.SEQUENCE, value);
    }

    @Override
    public LexedText parseValues(IGenericList<Token> values) {
        // The scanner combines this list's own token with the given values to produce the single
        // token that is parsed below.
        Token sequence = new TokenScanner(getToken(), values).getToken();
        if (sequence.getEncodingType() == TokenType.EMPTY) {
            return LexedText.createEmpty();
        }
        // Parse errors are only reported; resolution continues regardless.
        if (sequence.getEncodingType() != TokenType.SEQUENCE) {
            try {
                throw new ParseException2(getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
        // The one-element array serves as an out parameter; if tryParse fails it stays null, and
        // the LexedText is still built with a null name.
        String[] name = new String[1];
        if (!new ObjectParser2<String>().tryParse(sequence, name))
            try {
                throw new ParseException2(sequence);
            } catch (ParseException2 e) {
                e.printStackTrace();
            }

        return new LexedText(sequence, name[0]);
    }

    public static TokenSequence4 empty() {
        return new TokenSequence4(LexedText.createEmpty());
    }

    @Override
    public TokenListBase<LexedText> newInstance() {
        return new TokenSequence4();
    }
}
