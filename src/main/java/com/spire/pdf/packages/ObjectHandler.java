package com.spire.pdf.packages;

/**
 * Acts as an XPath expression node that accepts no arguments, since a non-null owner makes the
 * constructor throw. Evaluating it wraps the current node of the context node's node set in a
 * NavigatorNodeIterator. It reports itself as non-literal with type code 3.
 */
public class ObjectHandler extends AbstractObjectHandler {
    public ObjectHandler(FunctionArguments owner) {
        super(owner);
        if (owner != null) {
            throw new XPathException(SignatureHandler2.xorTransform(""));
        }
    }

    @Override
    public boolean isLiteral() {
        return false;
    }

    @Override
    public Object evaluate(EvaluationContext context) {
        ContextNode contextNode = (ContextNode) context.getContextNode();
        return new NavigatorNodeIterator(contextNode.getNodeSet().getCurrentNode(), contextNode);
    }

    @Override
    public String toString() {
        return DataRecord.xorScramble("");
    }

    @Override
    public int getType() {
        return 3;
    }
}
