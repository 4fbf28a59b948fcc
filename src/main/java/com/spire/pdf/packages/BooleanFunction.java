package com.spire.pdf.packages;

/**
 * Base of the XPath functions that give a boolean (result type 2), such as not(): whether the
 * result depends on the context node alone (isSatisfied) stands for the expression's isLiteral.
 */
public abstract class BooleanFunction extends AbstractObjectHandler
{
    protected BooleanFunction(FunctionArguments args)
    {
        super(args);
    }

    public abstract boolean isSatisfied();

    @Override
    public boolean isLiteral()
    {
        // isLiteral takes whatever isSatisfied returns, and each function defines that.
        return isSatisfied();
    }

    @Override
    public int getType()
    {
        return 2;
    }
}
