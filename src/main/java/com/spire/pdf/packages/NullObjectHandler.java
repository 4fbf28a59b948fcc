/*
 * An expression node that reports type 0, counts as both a literal and the current node, and
 * evaluates to the context's count as a double, so a count of 3 gives 3.0.
 */
package com.spire.pdf.packages;

public class NullObjectHandler extends AbstractObjectHandler {
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String toString() {
        return IssuerSerialFactory.unscramble("");
    }

    @Override
    public Object evaluate(EvaluationContext context) {
        return (double)context.getCount();
    }

    public NullObjectHandler(FunctionArguments container)
    {
        super(container);
        // Only a null container is accepted; any other value throws after the superclass
        // constructor has run.
        if (container != null)
            throw new XPathException(ImageCodecBase2.getMessage(""));
    }

    @Override
    public boolean isLiteral() {
        return true;
    }

    @Override
    public boolean isCurrentNode()
    {
        return true;
    }
}
