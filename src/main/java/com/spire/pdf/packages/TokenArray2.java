/*
 * Specializes TokenListBase for tokens tagged TokenType2.ARRAY whose elements are PdfSimpleObject
 * values; empty wraps PdfSimpleObject.createEmpty().
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenArray2 extends TokenListBase<PdfSimpleObject> {
    public TokenArray2( Token relativeToken,  IGenericList<Token> tokens) {
        super(TokenType2.ARRAY, relativeToken, tokens);
    }

    public TokenArray2( PdfSimpleObject relativeToken) {
        super(TokenType2.ARRAY, relativeToken);
    }

    private TokenArray2() {
        super();
    }

    public static TokenArray2 empty() {
        return new TokenArray2(PdfSimpleObject.createEmpty());
    }

    
    /**
     * Scans the given tokens with a TokenScanner anchored on this list's own token and wraps the
     * token it yields in a new PdfSimpleObject.
     */
    @Override
    public PdfSimpleObject parseValues( IGenericList<Token> tokens) {
        TokenScanner xref = new TokenScanner(getToken(), tokens);
        return new PdfSimpleObject(xref.getToken());
    }

    
    /**
     * Gives the base class a blank instance built through the private no-argument constructor.
     */
    @Override
    public TokenListBase<PdfSimpleObject> newInstance() {
        return new TokenArray2();
    }

}
