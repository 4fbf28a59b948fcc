package com.spire.pdf.packages;

/**
 * An XPath expression whose result is a node set (paths, steps, unions). Its evaluation returns an
 * iterator over the selected nodes.
 */
public abstract class BooleanExpression extends XPathValue {
    @Override
    public int getType() {
        // 3 is the node-set result type; BooleanFunction uses 2 for a boolean result.
        return 3;
    }

    /**
     * Whether the selected nodes all lie in the subtree of the context node, so that no node is
     * reached twice from different context nodes.
     */
    public abstract boolean isAllSatisfiedNarrow();
}
