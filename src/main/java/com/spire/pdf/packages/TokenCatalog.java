/*
 * Holds the OPTIONAL_FLAG style property: parseValues wraps the first value token's text in a
 * FlagSetting, and newInstance gives an empty instance for TokenListBase to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A property of one keyword, kept as it was given; its default holds no keyword.
 */
public class TokenCatalog extends TokenListBase<Item<FlagSetting>> {
    private TokenCatalog() {
    }

    public TokenCatalog(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OPTIONAL_FLAG, token, tokens);
    }

    public TokenCatalog(FlagSetting value) {
        super(TokenType2.OPTIONAL_FLAG, new Item<FlagSetting>(Token.createEmpty(), value));
    }

    public static TokenCatalog createDefault() {
        return new TokenCatalog(FlagSetting.wrap(null));
    }

    @Override
    public Item<FlagSetting> parseValues(IGenericList<Token> tokens) {
        // With no value tokens, the property's own name token is used, so its text becomes the
        // flag.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<FlagSetting>(token, FlagSetting.wrap(token.getText()));
    }

    @Override
    public TokenListBase<Item<FlagSetting>> newInstance() {
        return new TokenCatalog();
    }
}
