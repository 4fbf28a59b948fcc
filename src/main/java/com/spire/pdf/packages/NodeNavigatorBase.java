package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * A compiled XPath expression: its text, its result type, the namespace resolver its prefixes
 * are resolved through, and the sort keys that order the nodes it selects.
 */
public abstract class NodeNavigatorBase {
    /** The text of the expression. */
    public abstract String getName();

    /** The result type: 0 number, 1 string, 2 boolean, 3 node set, 5 any. */
    public abstract int getCount();

    /** Resolves the expression's prefixes through the given namespace manager. */
    public abstract void setHandler(NodeEventHandler namespaceManager);

    /** Resolves the expression's prefixes through the given resolver. */
    public abstract void setHandler(INamespaceResolver resolver);

    /**
     * Adds a sort key: the selected nodes are ordered by the value of expr (an expression or its
     * text), compared by the given order (1 ascending, 2 descending), case order (0 none, 1 upper
     * first, 2 lower first), language and data type (1 text, 2 number).
     */
    public abstract void addNode(Object expr, int order, int caseOrder, String lang, int dataType);

    /** Adds a sort key whose values are compared by the given comparer. */
    public abstract void addSorted(Object expr, Comparator comparer);

    /** A copy of the expression that can be given another context. */
    public abstract NodeNavigatorBase copy();
}
