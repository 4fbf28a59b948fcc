package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The alignment property, one number; its initial value is 0.
 */
public class AlignmentProperty extends TokenListBase<Item<StyleData<Integer>>> {
    private AlignmentProperty() {
    }

    public AlignmentProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.ALIGNMENT, token, tokens);
    }

    public AlignmentProperty(Integer value) {
        super(TokenType2.ALIGNMENT, new Item<StyleData<Integer>>(Token.createEmpty(), new StyleData<Integer>(value)));
    }

    public static AlignmentProperty createDefault() {
        return new AlignmentProperty(0);
    }

    @Override
    public Item<StyleData<Integer>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<Integer>>(token, new StyleData<Integer>(Integer.valueOf(token.getText())));
    }

    @Override
    public TokenListBase<Item<StyleData<Integer>>> newInstance() {
        return new AlignmentProperty();
    }
}
