/*
 * An expression node taking at most one argument. With one argument it evaluates that argument as
 * a string, and with none it returns the current context item's value. The constructor throws
 * XPathException when a second argument follows.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfComplexColor;
import com.spire.pdf.grid.PdfGridRow;

public class ValueWrapper2 extends AbstractObjectHandler {

    public ValueWrapper2(FunctionArguments source) {
        super(source);
        inner = source != null ? source.getValue() : null;
        if (source != null && source.getNext() != null)
            throw new XPathException(PdfGridRow.decode(""));
    }

    private XPathValue inner;

    @Override
    public Object evaluate(EvaluationContext ctx) {
        return inner != null ? inner.asString(ctx) : ctx.getCurrent().getValue();
    }

    @Override
    public boolean isLiteral() {
        return inner != null ? inner.isLiteral() : true;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String toString() {
        return StringHelper.concat(PdfComplexColor.decode(""), inner.toString(), PdfGridRow.decode(""));
    }

}
