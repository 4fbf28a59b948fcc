/*
 * A CHILDREN-typed property whose value is an Item pairing a token with the raw token list.
 * createDefault gives an empty list under an empty token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * A property whose value is the list of its value tokens; its default is the empty list.
 */
public class ChildList extends TokenListBase<Item<IGenericList>> {
    /**
     * Reached only through newInstance, which returns a blank instance of this type.
     */
    private ChildList() {
    }

    public ChildList(Token token, IGenericList<Token> tokens) {
        super(TokenType2.CHILDREN, token, tokens);
    }

    public ChildList(IGenericList value) {
        super(TokenType2.CHILDREN, new Item<IGenericList>(Token.createEmpty(), value));
    }

    public static ChildList createDefault() {
        return new ChildList(new List<Token>());
    }

    @Override
    public Item<IGenericList> parseValues(IGenericList<Token> tokens) {
        // Tokens are not parsed further: the list is kept as given, paired with this property's
        // own token.
        return new Item<IGenericList>(this.getToken(), tokens);
    }

    @Override
    public TokenListBase<Item<IGenericList>> newInstance() {
        return new ChildList();
    }
}
