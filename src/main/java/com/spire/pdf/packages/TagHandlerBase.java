package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A template that the transform runs through handleTag (NoOpTagHandler, the template that writes
 * nothing).
 */
public abstract class TagHandlerBase extends NodeHandler
{
    public TagHandlerBase(Stylesheet parent)
    {
        super(parent, QualifiedName.EMPTY, null);
    }

    public abstract void handleTag(XsltContext context, Hashtable attrs);

    @Override
    public void invoke(XsltContext context, Hashtable params)
    {
        // The params the template is invoked with are passed on as the tag's attributes.
        handleTag(context, params);
    }
}
