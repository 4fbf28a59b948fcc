/*
 * A selector that matches when both child selectors match one context; its text is the two
 * children's texts joined.
 */
package com.spire.pdf.packages;

public class ConcatenatedSelector extends BinaryNode {

    public ConcatenatedSelector(Selector2 left, Selector2 rigth)
    {
        super(left, rigth);
    }

    @Override
    public boolean matches(ParseContext context)
    {
    	// The single & evaluates both sides.
    	boolean result = (getLeft().matches(context) & getRight().matches(context));
        return result;
    }

    @Override
    public String toString()
    {
        return getLeft().toString() + getRight().toString();
    }
}
