/*
 * Holds the clip property as one Item that pairs a source token with its keyword text. Parsing
 * reads only the first token, and newInstance hands back an empty instance built through the
 * private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The clip property, one keyword; its initial value is "auto".
 */
public class ClipValues extends TokenListBase<Item<StyleData<String>>> {
    private ClipValues() {
    }

    public ClipValues(Token token, IGenericList<Token> tokens) {
        super(TokenType2.CLIP, token, tokens);
    }

    public ClipValues(String value) {
        super(TokenType2.CLIP, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static ClipValues createDefault() {
        return new ClipValues("auto");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        // With no tokens, falls back to the token this list was built with. Any tokens after the
        // first are ignored, so "rect" followed by more tokens keeps just "rect".
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new ClipValues();
    }
}
