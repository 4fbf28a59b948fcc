/*
 * Acts as a constant boolean call: any argument list passed in is rejected at construction, and
 * evaluation ignores the context and always yields Boolean.TRUE, which isLiteral reports as fixed.
 */
package com.spire.pdf.packages;

/**
 * The XPath true() function (slot 19 of the core function table).
 */
public class ResolvingValue extends AbstractObjectHandler {

    public ResolvingValue(FunctionArguments args) {
        super(args);
        if (args != null) {
            throw new XPathException("true() takes no arguments");
        }
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        return Boolean.TRUE;
    }

    @Override
    public boolean isLiteral() {
        return true;
    }
}
