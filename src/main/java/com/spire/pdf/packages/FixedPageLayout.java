// Stand-in: the fixed page-layout engine (content kept at its page positions), not rebuilt; visitElement lays out none of the page's elements and reports success, so the page gets only its page attributes.
package com.spire.pdf.packages;

public class FixedPageLayout extends PageLayoutBase
{
    public FixedPageLayout(LayoutContext context)
    {
        super(context);
    }

    /**
     * Lays out nothing and always returns true. container and visited are left untouched.
     */
    @Override
    public boolean visitElement(ElementContainer container, VisitedElements visited)
    {
        return true;
    }
}
