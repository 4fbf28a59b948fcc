package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The column-rule-style property, one keyword; its initial value is "none".
 */
public class ColumnRuleStyleProperty extends TokenListBase<Item<StyleData<String>>> {
    private ColumnRuleStyleProperty() {
    }

    public ColumnRuleStyleProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.COLUMN_RULE_STYLE, token, tokens);
    }

    public ColumnRuleStyleProperty(String value) {
        super(TokenType2.COLUMN_RULE_STYLE, new Item<StyleData<String>>(Token.createEmpty(), new StyleData<String>(value)));
    }

    public static ColumnRuleStyleProperty empty() {
        return new ColumnRuleStyleProperty("none");
    }

    @Override
    public Item<StyleData<String>> parseValues(IGenericList<Token> tokens) {
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new Item<StyleData<String>>(token, new StyleData<String>(token.getText()));
    }

    @Override
    public TokenListBase<Item<StyleData<String>>> newInstance() {
        return new ColumnRuleStyleProperty();
    }
}
