package com.spire.pdf.packages;

public class ConcatenatedSelector extends BinarySelector {

    public ConcatenatedSelector(Selector2 left, Selector2 rigth)
    {
        super(left, rigth);
    }

    @Override
    public boolean matches(ParseContext context)
    {
    	boolean result = (getLeft().test(context) & getRight().test(context));
        return result;
    }

    @Override
    public String describe()
    {
        return getLeft().toString() + getRight().toString();
    }
}
