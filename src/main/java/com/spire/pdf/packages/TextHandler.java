package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Xml.XPathNavigator;

/**
 * The built-in template rule for text and attributes: writes the current node's value, whitespace
 * only where the output keeps it.
 */
public class TextHandler extends NodeHandler
{
    /**
     * One shared instance serves every call, since the handler holds no state of its own.
     */
    private static final TextHandler INSTANCE = new TextHandler();

    private TextHandler()
    {
        super(null, QualifiedName.EMPTY, null);
    }

    public static TextHandler getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void invoke(XsltContext context, Hashtable params)
    {
        XPathNavigator node = context.getCurrentNode();
        // Other nodes are always written; a whitespace-only node is written only while the context
        // reports more nodes.
        if (node.getNodeType() != XPathNodeType.WHITESPACE || context.hasMoreNodes())
        {
            context.currentAction().writeText(node.getValue());
        }
    }
}
