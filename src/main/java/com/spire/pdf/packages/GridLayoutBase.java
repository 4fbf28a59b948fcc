/*
 * Base for grid layout engines: the public layout entry points check for null and then hand off to
 * the subclass's layoutElement. The widget given at construction is kept for subclasses to read.
 * Helpers find or create the page that follows the current one and work out the rectangle a layout
 * pass may fill.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.PdfSection;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutWidget;

public abstract class GridLayoutBase
{
   private PdfLayoutWidget widget;

    public abstract PdfLayoutResult layoutElement(LayoutParameters param);
    
    public PdfLayoutResult layout(LayoutParameters param)
    {
        if (param == null)
        {
            throw new NullPointerException( LayoutStrings.decodeString(""));
        }
        return this.layoutElement(param);
    }

    public PdfLayoutResult doLayout(PageLayoutParameters param)
    {
        return null;
    }

    public GridLayoutBase(PdfLayoutWidget widget)
    {
        if (widget == null)
        {
            throw new NullPointerException( WidgetStrings.decodeString(""));
        }
        this.widget = widget;
    }

    /**
     * In a three-page section, a current page at index 2 causes a new page to be appended, while
     * index 0 returns the page at index 1. An existing following page that is not a PdfNewPage
     * makes the cast throw ClassCastException.
     */
    public PdfNewPage getNextPage(PdfPageBase currentPage)
    {
        if (currentPage == null)
        {
            throw new NullPointerException( LayoutStrings.decodeString(""));
        }
        PdfSection section = currentPage.getSection();
        PdfNewPage nextPage = null;
        int index = section.indexOf(currentPage);
        if (index == section.getCount() - 1)
        {
            nextPage = section.appendPage();
        }
        else
        {
            nextPage = (PdfNewPage) section.getPageAt(index + 1);
        }
        return nextPage;
    }
    
    public PdfLayoutWidget getWidget()
    {
        return this.widget;
    }

    /**
     * Passing a PageLayoutParameters to layoutElement requires it to be a LayoutParameters, so
     * both overloads reach the same abstract method.
     */
    public PdfLayoutResult layout(PageLayoutParameters param)
    {
        if (param == null)
        {
            throw new NullPointerException( WidgetStrings.decodeString(""));
        }
        return this.layoutElement(param);
    }

    /**
     * Uses the paginate bounds when the format sets them. Otherwise it takes the layout bounds
     * with y forced to 0, so (10, 50, 200, 300) becomes (10, 0, 200, 300).
     */
    public FloatRect getBounds(LayoutParameters param)
    {
        if (param == null)
        {
            throw new NullPointerException( LayoutStrings.decodeString(""));
        }
        FloatRect bounds = param.getLayoutFormat().hasPaginateBounds() ? FloatRect.fromRectangle2D(param.getLayoutFormat().getPaginateBounds()) : new FloatRect(FloatRect.fromRectangle2D(param.getLayoutBounds()).getX(), 0F, FloatRect.fromRectangle2D(param.getLayoutBounds()).getWidth(), FloatRect.fromRectangle2D(param.getLayoutBounds()).getHeight());
        return bounds;
    }
}
