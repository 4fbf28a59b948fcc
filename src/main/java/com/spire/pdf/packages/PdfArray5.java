package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * This object is represented with an {@link Token} token,
 * but holds a list of tokens inside
 */
public class PdfArray5 extends OperatorBase2<TokenValue> {

    /**
     * Creates an instance holding the empty value.
     *
     * @return a new empty {@link PdfArray5} object
     */
    public static PdfArray5 empty() {

        return new PdfArray5(TokenValue.create());
    }

    public PdfArray5(Token token, IGenericList<Token> values)
    {
        super(TokenType2.TOKEN_LIST, token, values);
    }

    public PdfArray5(TokenValue value)
    {
        super(TokenType2.TOKEN_LIST, value);
    }

    @Override
    public TokenListBase<Item<TokenValue>> newInstance()
    {
        return new PdfArray5();
    }

    private PdfArray5() {

    }
}
