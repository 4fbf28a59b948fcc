/*
 * Token-list item that holds a ValueKeyword and is built either from a keyword or from a token
 * with its values. EMPTY is created once at class load from ValueKeyword.DEFAULT. newInstance
 * returns a new item from the private no-argument constructor, for the base class to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueItem extends OperatorBase2<ValueKeyword> {
    public static final ValueItem EMPTY = createDefault();

    public static ValueItem createDefault() {
        return new ValueItem(ValueKeyword.DEFAULT);
    }

    public ValueItem(ValueKeyword value) {
        super(TokenType2.VALUE_ITEM, value);
    }

    public ValueItem(Token token, IGenericList<Token> values) {
        super(TokenType2.VALUE_ITEM, token, values);
    }

    private ValueItem() {
    }

    @Override
    public TokenListBase<Item<ValueKeyword>> newInstance() {
        return new ValueItem();
    }

    /** How many value tokens the item holds (none for the default item). */
    public int size() {
        IGenericList<Token> tokens = getTokens();
        // A null token list counts as zero.
        return tokens == null ? 0 : tokens.size();
    }
}
