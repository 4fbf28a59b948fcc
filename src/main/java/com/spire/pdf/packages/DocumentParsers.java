package com.spire.pdf.packages;

public class DocumentParsers extends ValueHolder3 {

    /**
     * Initializes a new instance of the DocumentParsers class.
     */
    public DocumentParsers(ComputedStyle doc) {
        super(doc);
    }

    //#region Public Methods
    /// <summary>
    /// Parses an expression.
    /// </summary>
    public   AutoValue parseExpression()
    {
        return getOrDefault(TokenType2.EXPRESSION, ExpressionNode.emptyNode())
            .getValue();
    }

    /// <summary>
    /// Parses a block of PDF syntax.
    /// </summary>
    public AutoValue parseBlock()
    {
        return getOrDefault(TokenType2.BLOCK, AutoValueList.create())
            .getValue();
    }

    /// <summary>
    /// Parses a token list.
    /// </summary>
    public AutoValue parseTokenList()
    {
        return getOrDefault(TokenType2.TOKEN_LIST, 
            TokenListParser.createEmpty()).getValue();
    }

    /// <summary>
    /// Parses a value list.
    /// </summary>
    public AutoValue parseValueList()
    {
        return getOrDefault(TokenType2.VALUE_LIST, ValueParser.empty())
            .getValue();
    }
    //#endregion
}
