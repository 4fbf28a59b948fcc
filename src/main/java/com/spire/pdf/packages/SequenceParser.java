/*
 * Token list of type SEQUENCE. Its parseValues scans from the current start token and, unless the
 * scan stops at an end token, parses an operand from the token it reached and returns that token
 * together with the operand.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class SequenceParser extends TokenListBase<TokenWithSize> {
    /**
     * Builds a list around a default TokenWithSize.
     */
    public static SequenceParser empty()
    {
        return new SequenceParser(TokenWithSize.createDefault());
    }

    private SequenceParser()
    {
        super();
    }

    /**
     * Both public constructors fix the list type to SEQUENCE.
     */
    public SequenceParser(TokenWithSize initSize)
    {
        super(TokenType2.SEQUENCE, initSize);
    }

    public SequenceParser(Token startToken, IGenericList<Token> tokens)
    {
        super(TokenType2.SEQUENCE, startToken, tokens);
    }

    @Override
    public TokenWithSize parseValues(IGenericList<Token> tokens) {
        TokenScanner reader = new TokenScanner(getToken(), tokens);
        reader.scan();
        // The scanned tokens replace this list's own tokens before the operand is parsed.
        setTokens(reader.getTokens());
        Operand2 operand = null;
        // An END_TOKEN gives a result with no operand; any other token goes to OperandParser.
        switch (reader.getToken().getEncodingType())
        {
            case END_TOKEN:
                return new TokenWithSize(reader.getToken());

            default:
                // tryParse passes its operand back through a one-element array, so operand is read
                // back from operandRef after the call.
                Operand2[] operandRef = {operand};
                boolean parsed = new OperandParser(true).tryParse(reader.getToken(), operandRef);
                operand = operandRef[0];
                try {
                    if (!parsed)
                        throw new ParseException2(reader.getToken());
                } catch (ParseException2 e) {
                    e.printStackTrace();
                }
                return new TokenWithSize(reader.getToken(), operand);
        }
    }

    /**
     * Returns an instance made by the private no-argument constructor, which passes no type or
     * start token to the base class.
     */
    @Override
    public TokenListBase<TokenWithSize> newInstance()
    {
        return new com.spire.pdf.packages.SequenceParser();
    }

}
