package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type.
 */
public class ItemListProperty extends TokenListBase<TokenWithSize> {
    private ItemListProperty() {
    }

    public ItemListProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TOKEN_WITH_SIZE, token, tokens);
    }

    public ItemListProperty(TokenWithSize value) {
        super(TokenType2.TOKEN_WITH_SIZE, value);
    }

    public static ItemListProperty createDefault() {
        return new ItemListProperty(new TokenWithSize(Token.createEmpty()));
    }

    @Override
    public TokenWithSize parseValues(IGenericList<Token> tokens) {
        return new TokenWithSize(tokens.size() > 0 ? tokens.get_Item(0) : this.getToken());
    }

    @Override
    public TokenListBase<TokenWithSize> newInstance() {
        return new ItemListProperty();
    }
}
