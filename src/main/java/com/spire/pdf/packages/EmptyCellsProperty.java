package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The empty-cells property, one keyword; its initial value is "show".
 */
public class EmptyCellsProperty extends TokenListBase<Item<StyleData<String>>> {
    private EmptyCellsProperty() {
    }

    public EmptyCellsProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.EMPTY_CELLS, token, tokens);
    }

    public EmptyCellsProperty(String value) {
        super(TokenType2.EMPTY_CELLS, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static EmptyCellsProperty createDefault() {
        return new EmptyCellsProperty("show");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new EmptyCellsProperty();
    }
}
