/*
 * A layout group whose size and role come from its attribute table. Both getBounds and renderTo
 * need WIDTH and HEIGHT entries and throw IllegalArgumentException if either is missing. renderTo
 * opens a page or a block on the writer, renders each child in iteration order, then closes what
 * it opened. A group created with margins, as PageLayoutBase.writePageAttributes does, is handled
 * as a page.
 */
package com.spire.pdf.packages;

public class ElementGroup2
    extends LayoutElement2
{
    public ElementGroup2(FormatTable attributes)
    {
        super(attributes);
    }

    public FloatSize getBounds()
    {
        if((getAttributes().contains(AttributeKey.WIDTH)) &&
            (getAttributes().contains(AttributeKey.HEIGHT)))
        {
            // Both values are cast to Float, so a stored value of another type throws
            // ClassCastException.
            return new FloatSize(((Float)getAttributes().getValue(AttributeKey.WIDTH)).floatValue(),
                ((Float)getAttributes().getValue(AttributeKey.HEIGHT)));
        }
        throw new IllegalArgumentException(ExceptionStrings.decodeMessage(""));
    }

    @Override
    public void remove() {}

    @Override
    public void renderTo(PageWriter2 b)
    {
        if((!getAttributes().contains(AttributeKey.WIDTH)) ||
            (!getAttributes().contains(AttributeKey.HEIGHT)))
        {
            throw new IllegalArgumentException(ErrorStrings.decodeMessage("") + toString());
        }
        // a layer with the page's margins starts the page; any other is a block of the page's size
        boolean page = getAttributes().contains(AttributeKey.TOP_MARGIN);
        if(page)
        {
            b.startPage(((Float)getAttributes().getValue(AttributeKey.WIDTH)).floatValue(),
                ((Float)getAttributes().getValue(AttributeKey.HEIGHT)), getAttributes());
        }
        else
        {
            b.setPageSize(((Float)getAttributes().getValue(AttributeKey.WIDTH)).floatValue(),
                ((Float)getAttributes().getValue(AttributeKey.HEIGHT)));
            b.beginBlock();
        }
        for(Object obj : this)
        {
            LayoutElement2 e = (LayoutElement2)obj;
            e.renderTo(b);
        }
        // The page flag read before the children chooses the close call, so startPage pairs with
        // finishPage and beginBlock with endBlock.
        if(page)
        {
            b.finishPage();
        }
        else
        {
            b.endBlock();
        }
    }
}
