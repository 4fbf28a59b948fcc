package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * A select expression with its sort keys (xsl:sort): the nodes it selects, in the order the keys
 * give, the keys worked out in the running transform's context.
 */
public class SortedNodeQuery
{
    private final XPathNavigatorWrapper select;
    private final BorderStyle3[] sorts;

    public SortedNodeQuery(XPathNavigatorWrapper select, BorderStyle3[] sorts)
    {
        this.select = select;
        this.sorts = sorts;
    }

    public XPathNodeIterator evaluate(XsltContext context)
    {
        // Sorts on a copy, so the stored select expression stays unsorted across evaluations.
        NodeNavigatorBase expression = this.select.copy();
        // The keys are applied in array order.
        for (BorderStyle3 sort : this.sorts)
        {
            sort.applyTo(expression, context);
        }
        return context.selectNodes(expression);
    }
}
