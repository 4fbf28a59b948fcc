package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A TAGGED token list of TagValue items, built from a tag or from an identifier token and
 * operands. defaultInstance starts from TagValue.EMPTY, and newInstance returns a blank list made
 * by the private constructor.
 */
public class TaggedOperatorList extends OperatorBase2<TagValue> {
    public TaggedOperatorList(TagValue tag) {
        super(TokenType2.TAGGED, tag);
    }

    @Override
    public com.spire.pdf.packages.TokenListBase<com.spire.pdf.packages.Item<com.spire.pdf.packages.TagValue>> newInstance () {
        return new TaggedOperatorList();
    }

    public static com.spire.pdf.packages.TaggedOperatorList defaultInstance () {
        return new TaggedOperatorList(TagValue.EMPTY);
    }

    public TaggedOperatorList(Token identifier, IGenericList<Token> operands) {
        super(TokenType2.TAGGED, identifier, operands);
    }

    private TaggedOperatorList () {
    }
}
