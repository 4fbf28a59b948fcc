/*
 * Parses a value token into a TokenValue for a TokenListBase of type TokenType2.ARRAY. parseValues
 * scans the tokens and first tries the current token as an int through ObjectParser2. Failing
 * that, it accepts an unsigned NUMBER token equal to one of the hundreds from 100 to 900. On
 * success it stores the scanned tokens and returns the value; otherwise it returns null.
 * newInstance hands the base class a fresh, empty list through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenValueList extends TokenListBase<TokenValue> {
    @Override
    public TokenListBase<TokenValue> newInstance() {
        return new TokenValueList();
    }

    @Override
    public TokenValue parseValues(IGenericList<Token> tokens) {
        TokenScanner tokenSequence = new TokenScanner(getToken(), tokens);
        tokenSequence.scan();
        int priority = 0;

        Integer[] priorityRef = {0};
        // The one-element arrays serve as out parameters for the tryParse calls, and the int flags
        // only record whether parsing succeeded.
        int intCast = new ObjectParser2<>().tryParseInt(tokenSequence.getToken(), priorityRef) ? 1 : 0;
        priority = priorityRef[0];
        if (intCast != 0) {
            setTokens(tokenSequence.getTokens());
            // The int path returns any parsed value as is; the hundreds check below applies only
            // to tokens that fail this parse.
            return new TokenValue(tokenSequence.getToken(), Integer.valueOf(priority).intValue());
        } else {
            long number = 0L;

            long[] numberRef = {0L};
            int boolCast = tokenSequence.getToken().getEncodingType() == TokenType.NUMBER ? (Uint32Utils.tryParse(tokenSequence.getToken().getContent(), numberRef) ? 1 : 0) : 0;
            number = numberRef[0];
            if (boolCast != 0) {
                setTokens(tokenSequence.getTokens());
                // Only exact hundreds from 100 to 900 are returned, so 400 is returned but 450
                // falls through to the error path, after setTokens has already stored the scanned
                // tokens.
                switch ((int) number) {
                    case 100:
                    case 200:
                    case 300:
                    case 400:
                    case 500:
                    case 600:
                    case 700:
                    case 800:
                    case 900:
                        return new TokenValue(tokenSequence.getToken(), (int) number);
                }
            }

            // The parse error is created, printed and caught here, so callers get null instead of
            // an exception.
            try {
                throw new ParseException2(tokenSequence.getToken());
            } catch (ParseException2 parseException2) {
                parseException2.printStackTrace();
                return null;
            }
        }
    }

    private TokenValueList() {
    }

    public TokenValueList(TokenValue value) {
        super(TokenType2.ARRAY, value);
    }

    public TokenValueList(Token token, IGenericList<Token> tokens) {
        super(TokenType2.ARRAY, token, tokens);
    }

    public static TokenValueList defaultList() {
        // Wraps a value from TokenValue.create() in a new array list.
        return new TokenValueList(TokenValue.create());
    }
}
