package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TaggedSequence extends TaggedValue<ValueKind>
{
    /**
     * Create a sequence with value type
     */
    public TaggedSequence(ValueKind type)
    {
        super(TokenType.TAGGED_SEQUENCE, type);
    }

    /**
     * Create a sequence with type followed by array of tokens
     */
    public TaggedSequence(Token type, Token[] tokens)
    {
        super(TokenType.TAGGED_SEQUENCE, type, tokens);
    }

    /**
     * Create a sequence with type followed by list of tokens
     */
    public TaggedSequence(Token type, IGenericList<Token> tokenList)
    {
        super(TokenType.TAGGED_SEQUENCE, type, tokenList);
    }

    /**
     * Create a sequence with the default value kind
     */
    public static TaggedSequence createDefault()
    {
        return new TaggedSequence(ValueKind.DEFAULT);
    }

    private TaggedSequence()
    {
    }

    /**
     * Creates an empty instance.
     */
    @Override
    public TokenListBase<Item<ValueKind>> createInstance()
    {
        return new TaggedSequence();
    }
}
