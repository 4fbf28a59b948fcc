/*
 * Holds the column-rule-style value as a BorderStyleValue under its token type. empty() yields one
 * set to BorderStyleValue.NONE. newInstance gives a blank instance through the private
 * constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The column-rule-style property; its initial value is none.
 */
public class ColumnRuleStyleProperty extends OperatorBase2<BorderStyleValue> {
    private ColumnRuleStyleProperty() {
    }

    public ColumnRuleStyleProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.COLUMN_RULE_STYLE, token, tokens);
    }

    public ColumnRuleStyleProperty(BorderStyleValue value) {
        super(TokenType2.COLUMN_RULE_STYLE, value);
    }

    public static ColumnRuleStyleProperty empty() {
        return new ColumnRuleStyleProperty(BorderStyleValue.NONE);
    }

    /**
     * Builds it through the no-argument constructor, which passes nothing to the base class.
     */
    @Override
    public TokenListBase<Item<BorderStyleValue>> newInstance() {
        return new ColumnRuleStyleProperty();
    }
}
