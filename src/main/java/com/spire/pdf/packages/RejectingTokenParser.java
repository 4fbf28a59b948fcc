/*
 * Operator for a token whose matches check fails for every parse context.
 */
package com.spire.pdf.packages;

public class RejectingTokenParser extends PdfOperator2
{
    public RejectingTokenParser(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        return false;
    }
}
