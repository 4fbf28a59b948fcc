package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The hyphens property, one keyword; its initial value is "manual".
 */
public class Hyphenation extends TokenListBase<Item<StyleData<String>>> {
    private Hyphenation() {
    }

    public Hyphenation(Token token, IGenericList<Token> tokens) {
        super(TokenType2.HYPHENS, token, tokens);
    }

    public Hyphenation(String value) {
        super(TokenType2.HYPHENS, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static Hyphenation createDefault() {
        return new Hyphenation("manual");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new Hyphenation();
    }
}
