/*
 * A table-layout style property that holds one keyword, taken from the first parsed token or given
 * as text.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The table-layout property, one keyword; its initial value is "auto".
 */
public class TableLayoutProperty extends TokenListBase<Item<StyleData<String>>> {
    private TableLayoutProperty() {
    }

    public TableLayoutProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TABLE_LAYOUT, token, tokens);
    }

    public TableLayoutProperty(String value) {
        // A value given as text has no source token, so its item carries an empty token.
        super(TokenType2.TABLE_LAYOUT, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static TableLayoutProperty createDefault() {
        return new TableLayoutProperty("auto");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        // With no value tokens, the property's own token supplies the keyword, so an empty list
        // still gives a value.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new TableLayoutProperty();
    }
}
