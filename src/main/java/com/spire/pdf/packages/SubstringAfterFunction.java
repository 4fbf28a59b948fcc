/*
 * XPath string function that returns the part of its first argument after the match of the second,
 * or an empty string when there is no match. It takes exactly two argument expressions, evaluates
 * both as strings on each call, and is literal only when both arguments are.
 */
package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfListWidgetItem;

public class SubstringAfterFunction extends AbstractObjectHandler {
    private XPathValue source;
    private XPathValue target;

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        String src = this.source.asString(ctx);
        String trg = this.target.asString(ctx);
        int idx = StringHelper.indexOfSubstring(src, trg);
        // For example, source "key=value" and target "=" give index 3, so the result starts at
        // index 4: "value".
        return idx < 0 ? "" : StringHelper.substringFrom(src, idx + trg.length());
    }

    @Override
    public boolean isLiteral() {
        return this.source.isLiteral() && this.target.isLiteral();
    }

    @Override
    public String toString() {
        return StringHelper.concatAll(ProgramMemoryError.xorDecode(""), this.source.toString(), "", this.target.toString(), PdfListWidgetItem.fromText(""));
    }

    public SubstringAfterFunction(FunctionArguments args) {
        super(args);
        // Only a chain of exactly two arguments is accepted; a null chain, one argument, or three
        // or more all throw XPathException.
        if (args != null && args.getNext() != null && args.getNext().getNext() == null) {
            this.source = args.getValue();
            this.target = args.getNext().getValue();
            return;
        }
        throw new XPathException(ProgramMemoryError.xorDecode(""));
    }
}
