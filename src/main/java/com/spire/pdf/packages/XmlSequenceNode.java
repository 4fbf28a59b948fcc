/*
 * Compiles an element whose children become an ordered list of ChildElement entries plus at most
 * one fallback body. Evaluation tries each entry in order until one's applyTo returns true, and
 * runs the fallback only if none does.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class XmlSequenceNode extends XPathInstruction
{
    private BodyRule fallbackNode;
    /**
     * Created in init, which must run before compile or evaluate use it.
     */
    private ArrayList children;
    /**
     * Maps a child's local name to an index: 0 adds a ChildElement and 1 compiles the fallback
     * body.
     */
    private static final StringIndex tagLookup = new StringIndex(
            ResourceStrings.decode(""), TagNames
                    .lookup(""));

    @Override
    public void compile(CompileContext context)
    {
        if (context.getDebugger() != null)
        {
            context.getDebugger().dispatchNavigation(context.getNavigator());
        }

        context.declareAttributes(ResourceStrings.decode(""));
        if (!context.getNavigator().moveToFirstChild())
        {
            throw new XmlFormatException(TagNames.lookup(""), null, context.getNavigator());
        }

        do
        {
            // Nodes whose type is not 1, and nodes with a namespace URI, are skipped.
            if (context.getNavigator().getNodeType() != 1)
            {
                continue;
            }

            if (!"".equals(context.getNavigator()
                    .getNamespaceURI()))
            {
                continue;
            }

            // Once the fallback has been compiled, any further child that qualifies raises an
            // exception, so the fallback must come last.
            if (fallbackNode == null)
            {
                switch (tagLookup.indexOf(context.getNavigator()
                        .getLocalName()))
                {
                case 0:
                {
                    children.addItem(new ChildElement(context));
                    break;
                }

                case 1:
                {
                    context.declareAttributes(TagNames.lookup(""));
                    // The fallback's own children are compiled as a body, and the navigator moves
                    // back up so the sibling loop continues from this child.
                    if (context.getNavigator().moveToFirstChild())
                    {

                        fallbackNode = context.compileBody();

                        context.getNavigator().moveToParent();
                    }

                    break;
                }

                default:
                {
                    // An unrecognised name is accepted only when the context's text is non-empty;
                    // otherwise compilation fails.
                    if ("".equals(context.getContext()
                            .getText()))
                    {
                        throw new XmlFormatException(
                                ResourceStrings.decode(""), null, context
                                        .getNavigator());
                    }

                    break;
                }
                }
                continue;
            }

            throw new XmlFormatException(ResourceStrings.decode(""), null, context
                    .getNavigator());
        } 
        while (context.getNavigator().moveToNext());

        // The navigator returns to this element, and compilation then requires at least one
        // ChildElement.
        context.getNavigator().moveToParent();

        if (children.size() == 0)
        {
            throw new XmlFormatException(TagNames.lookup(""), null,
                    context.getNavigator());
        }
    }

    @Override
    public void evaluate(XsltContext context)
    {
        if (context.getParameters() != null)
        {
            context.getParameters().trace(context, getDebugInput());
        }

        for (int i = 0, size = children.size(); i < size; i++)
        {
            if (((ChildElement) children.get_Item(i))
                    .applyTo(context))
            {
                return;
            }
        }

        if (fallbackNode != null)
        {
            fallbackNode.evaluate(context);
        }
    }

    @Override
    public void init()
    {
        children = new ArrayList();
    }

    public XmlSequenceNode(CompileContext context)
    {
        super(context);
    }
}
