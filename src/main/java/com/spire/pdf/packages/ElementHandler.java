package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * The built-in template rule for the root and elements: applies the templates of its mode to the
 * children of the current node.
 */
public class ElementHandler extends NodeHandler
{
    /**
     * The shared instance works in the empty mode.
     */
    private static final ElementHandler INSTANCE = new ElementHandler(QualifiedName.EMPTY);

    public ElementHandler(QualifiedName mode)
    {
        super(null, mode, null);
    }

    public static ElementHandler getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void invoke(XsltContext context, Hashtable params)
    {
        // Children of every node type are applied in this handler's own mode. No parameters are
        // passed on, and params is ignored.
        context.applyEach(context.getCurrentNode().selectChildren(XPathNodeType.ALL), getName(), null);
    }
}
