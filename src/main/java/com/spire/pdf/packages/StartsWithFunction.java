/*
 * Always evaluates to Boolean.FALSE, whatever the context, and marks itself literal; construction
 * succeeds only with a null argument list.
 */
package com.spire.pdf.packages;

/**
 * The XPath false() function (slot 20 of the core function table).
 */
public class StartsWithFunction extends AbstractObjectHandler {

    public StartsWithFunction(FunctionArguments args) {
        super(args);
        // Any non-null argument list is refused, even an empty one.
        if (args != null) {
            throw new XPathException("false() takes no arguments");
        }
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        return Boolean.FALSE;
    }

    @Override
    public boolean isLiteral() {
        return true;
    }
}
