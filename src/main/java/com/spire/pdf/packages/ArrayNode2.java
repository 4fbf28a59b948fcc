/*
 * Represents an array-typed token node whose value is a TokenList, built either from a token plus
 * a list of tokens or from a ready TokenList; createEmpty starts from TokenList.createDefault.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ArrayNode2 extends TokenListBase<TokenList> {
    public ArrayNode2(Token token, IGenericList<Token> values) {
        super(TokenType2.ARRAY, token, values);
    }

    private ArrayNode2() {
    }

    public static ArrayNode2 createEmpty() {
        return new ArrayNode2(TokenList.createDefault());
    }

    @Override
    public TokenListBase newInstance() {
        // Builds through the private constructor, which passes nothing to the superclass.
        return new ArrayNode2();
    }

    public ArrayNode2(TokenList value) {
        super(TokenType2.ARRAY, value);
    }

    @Override
    public TokenList parseValues(IGenericList<Token> values) {
        if (values.size() == 0) {
            // an empty list is only reported, the list is still built
            try {
                throw new ParseException2(this.getToken());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
        // The returned list pairs this node's token with the given values.
        return new TokenList(getToken(), values);
    }
}
