// Stand-in: the flow page-layout engine (content let flow as text), not rebuilt; visitElement lays out none of the page's elements and reports success, so the page gets only its page attributes.
package com.spire.pdf.packages;

public class FlowPageLayout extends PageLayoutBase
{
    /**
     * The context is handed to the base page layout as is.
     */
    public FlowPageLayout(LayoutContext context)
    {
        super(context);
    }

    @Override
    public boolean visitElement(ElementContainer container, VisitedElements visited)
    {
        return true;
    }
}
