package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

/**
 * The XPath local-name(nodes?) function (slot 4 of the core function table): the local name of the
 * first node of the set (of the context node without argument), or "" for an empty set.
 */
public class VariableValue extends AbstractObjectHandler {
    private XPathValue argument;

    public VariableValue(FunctionArguments args) {
        super(args);
        // A second argument throws when the call is built, before any evaluation.
        if (args != null && args.getNext() != null) {
            throw new XPathException("local-name() takes at most one argument");
        }
        this.argument = args != null ? args.getValue() : null;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public Object evaluate(EvaluationContext ctx) {
        if (argument == null) {
            // Without an argument the context node is named.
            return ctx.getCurrent().getLocalName();
        }
        EvaluationContext nodes = argument.asNodeIterator(ctx);
        if (!nodes.moveNext()) {
            return "";
        }
        // Only the first node counts; the rest of the set is not read.
        XPathNavigator first = nodes.getCurrent();
        return first.getLocalName();
    }
}
