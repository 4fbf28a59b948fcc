package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A template as a transform runs it: invoke runs its content (the parameters passed are not bound to
 * it; apply passes none); getName gives its mode and getRules the style sheet it stands in, whose imports
 * apply-imports searches.
 */
public class NodeHandler
{
    private final Stylesheet parent;
    private final QualifiedName mode;
    private final BodyRule content;

    public NodeHandler(Stylesheet parent, QualifiedName mode, BodyRule content)
    {
        this.parent = parent;
        this.mode = mode;
        this.content = content;
    }

    public QualifiedName getName()
    {
        return this.mode;
    }

    public Stylesheet getRules()
    {
        return this.parent;
    }

    /**
     * The content runs against the caller's own context object.
     */
    public void invoke(XsltContext context, Hashtable params)
    {
        // A template without content does nothing.
        if (this.content != null)
        {
            this.content.evaluate(context);
        }
    }

    public void apply(XsltContext context)
    {
        // The same as invoke with no parameters.
        invoke(context, null);
    }
}
