/*
 * Holds a token list of TaggedValue items under the TAGGED_VALUE_LIST type, built from a token
 * with an array or list of value tokens, or from one TaggedValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TaggedValueList extends OperatorBase2<TaggedValue> {
    @Override
    public TokenListBase<Item<TaggedValue>> newInstance() {
        // Returns an empty list made by the private constructor, which passes nothing to the base.
        return new TaggedValueList();
    }
    public TaggedValueList(final Token token, final Token[] values) {
        super(TokenType2.TAGGED_VALUE_LIST, token, values);
    }

    public static TaggedValueList ofDefault() {
        return new TaggedValueList(TaggedValue.DEFAULT);
    }

    public TaggedValueList(final Token token, IGenericList<Token> values) {
        super(TokenType2.TAGGED_VALUE_LIST, token, values);
    }

    private TaggedValueList() {

    }

    public TaggedValueList(TaggedValue value) {
        super(TokenType2.TAGGED_VALUE_LIST, value);
    }
}
