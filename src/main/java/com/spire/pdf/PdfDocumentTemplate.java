/*
 * Holds the page template elements of a document: one default element per edge (left, top, right,
 * bottom), optional odd-page and even-page overrides for each edge, and a stamp collection created
 * on demand. Every setter passes its element through assignTemplateType, which gives an untyped
 * element its edge type and rejects one that already has a type. isEvenPage computes a page's
 * parity, and each get...Element method takes that flag, prefers the matching odd or even
 * override, and falls back to the default edge, gated by an edge-specific check on the page.
 */
package com.spire.pdf;

import com.spire.pdf.packages.MessageStrings;
import com.spire.pdf.widget.PdfPageCollection;

public class PdfDocumentTemplate
{
    private PdfPageTemplateElement left;
    private PdfPageTemplateElement top;
    private PdfPageTemplateElement right;
    private PdfPageTemplateElement bottom;
    private PdfStampCollection stamps;
    private PdfPageTemplateElement oddLeft;
    private PdfPageTemplateElement oddTop;
    private PdfPageTemplateElement oddRight;
    private PdfPageTemplateElement oddBottom;
    private PdfPageTemplateElement evenLeft;
    private PdfPageTemplateElement evenTop;
    private PdfPageTemplateElement evenRight;
    private PdfPageTemplateElement evenBottom;

    /**
     * Default left element, used when the matching odd or even override is null; see
     * assignTemplateType for the typing rule.
     */
    public void setLeft(PdfPageTemplateElement value)
    {
        left = assignTemplateType(value, TemplateType.Left);
    }

    public PdfPageTemplateElement getLeft()
    {
        return left;
    }

    /**
     * Default top element, the fallback for getTopElement.
     */
    public void setTop(PdfPageTemplateElement value)
    {
        top = assignTemplateType(value, TemplateType.Top);
    }

    public PdfPageTemplateElement getTop()
    {
        return top;
    }

    public void setRight(PdfPageTemplateElement value)
    {
        right = assignTemplateType(value, TemplateType.Right);
    }

    public PdfPageTemplateElement getRight()
    {
        return right;
    }

    public void setBottom(PdfPageTemplateElement value)
    {
        bottom = assignTemplateType(value, TemplateType.Bottom);
    }

    public PdfPageTemplateElement getBottom()
    {
        return bottom;
    }

    /**
     * Created on first access, so this never returns null.
     */
    public PdfStampCollection getStamps()
    {
        if(stamps == null)
        {
            stamps = new PdfStampCollection();
        }
        return stamps;
    }

    /**
     * The odd-page override receives the same Left type as the default, so one element instance
     * cannot fill both this slot and setLeft.
     */
    public void setOddLeft(PdfPageTemplateElement value)
    {
        oddLeft = assignTemplateType(value, TemplateType.Left);
    }

    public PdfPageTemplateElement getOddLeft()
    {
        return oddLeft;
    }

    public void setOddTop(PdfPageTemplateElement value)
    {
        oddTop = assignTemplateType(value, TemplateType.Top);
    }

    public PdfPageTemplateElement getOddTop()
    {
        return oddTop;
    }

    public void setOddRight(PdfPageTemplateElement value)
    {
        oddRight = assignTemplateType(value, TemplateType.Right);
    }

    public PdfPageTemplateElement getOddRight()
    {
        return oddRight;
    }

    public void setOddBottom(PdfPageTemplateElement value)
    {
        oddBottom = assignTemplateType(value, TemplateType.Bottom);
    }

    public PdfPageTemplateElement getOddBottom()
    {
        return oddBottom;
    }

    /**
     * The even-page override falls back to getLeft when it is null.
     */
    public void setEvenLeft(PdfPageTemplateElement value)
    {
        evenLeft = assignTemplateType(value, TemplateType.Left);
    }

    public PdfPageTemplateElement getEvenLeft()
    {
        return evenLeft;
    }

    public void setEvenTop(PdfPageTemplateElement value)
    {
        evenTop = assignTemplateType(value, TemplateType.Top);
    }

    public PdfPageTemplateElement getEvenTop()
    {
        return evenTop;
    }

    public void setEvenRight(PdfPageTemplateElement value)
    {
        evenRight = assignTemplateType(value, TemplateType.Right);
    }

    public PdfPageTemplateElement getEvenRight()
    {
        return evenRight;
    }

    public void setEvenBottom(PdfPageTemplateElement value)
    {
        evenBottom = assignTemplateType(value, TemplateType.Bottom);
    }

    public PdfPageTemplateElement getEvenBottom()
    {
        return evenBottom;
    }

    public PdfDocumentTemplate()
    {
    }

    /**
     * Null passes through and clears the slot. An element whose type is None receives the given
     * type. An element that already has a type throws UnsupportedOperationException: for example,
     * an element set through setTop and then passed to setOddTop, or to setTop a second time,
     * fails.
     */
    private PdfPageTemplateElement assignTemplateType(PdfPageTemplateElement templateElement, TemplateType type)
    {
        if(templateElement != null)
        {
            if(templateElement.getType() == TemplateType.None)
            {
                templateElement.setType(type);
            }
            else
            {
                throw new UnsupportedOperationException(MessageStrings.decode(""));
            }
        }
        return templateElement;
    }

    /**
     * Checks only the odd and even overrides; elements set only through setLeft, setTop, setRight
     * or setBottom do not make this true.
     */
    public boolean hasAnyElement()
    {
        return evenBottom != null || evenLeft != null || evenRight != null || evenTop != null || oddBottom != null || oddLeft != null || oddRight != null || oddTop != null;
    }

    /**
     * Parity is by 1-based position in the owning document's page collection, reached through the
     * section when the page has one. Example: index 0 is page 1 (odd), and index 1 is page 2
     * (even).
     */
    public boolean isEvenPage(PdfPageBase page)
    {
        if(page == null)
        {
            throw new NullPointerException("page");
        }
        PdfPageCollection pageCollection = null;
        if(page.hasSection())
        {
            pageCollection = page.getSection().getDocument().getPages();
        }
        else
        {
            pageCollection = page.getDocument().getPages();
        }
        return (pageCollection.indexOf(page) + 1) % 2 == 0;
    }

    /**
     * Returns null unless the page passes isEnabled2 and isModified. Then the override for the
     * given parity wins; for example, on an even page with only setLeft used, getEvenLeft is null
     * and the default left is returned.
     */
    public PdfPageTemplateElement getLeftElement(PdfPageBase page, boolean isEvenPage)
    {
        if(page == null)
        {
            throw new NullPointerException("page");
        }
        PdfPageTemplateElement element = null;
        if(page.isEnabled2())
        {
            if(page.isModified())
            {
                if(isEvenPage)
                {
                    element = getEvenLeft() != null ? getEvenLeft() : getLeft();
                }
                else
                {
                    element = getOddLeft() != null ? getOddLeft() : getLeft();
                }
            }
        }
        return element;
    }

    /**
     * Same selection as the left edge, but gated by getAllowContainTopDocTemplates instead of
     * isModified.
     */
    public PdfPageTemplateElement getTopElement(PdfPageBase page, boolean isEvenPage)
    {
        if(page == null)
        {
            throw new NullPointerException("page");
        }
        PdfPageTemplateElement element = null;
        if(page.isEnabled2())
        {
            if(page.getAllowContainTopDocTemplates())
            {
                if(isEvenPage)
                {
                    element = getEvenTop() != null ? getEvenTop() : getTop();
                }
                else
                {
                    element = getOddTop() != null ? getOddTop() : getTop();
                }
            }
        }
        return element;
    }

    /**
     * Same selection as the left edge, but gated by isTransparent.
     */
    public PdfPageTemplateElement getRightElement(PdfPageBase page, boolean isEvenPage)
    {
        if(page == null)
        {
            throw new NullPointerException("page");
        }
        PdfPageTemplateElement element = null;
        if(page.isEnabled2())
        {
            if(page.isTransparent())
            {
                if(isEvenPage)
                {
                    element = getEvenRight() != null ? getEvenRight() : getRight();
                }
                else
                {
                    element = getOddRight() != null ? getOddRight() : getRight();
                }
            }
        }
        return element;
    }

    /**
     * Same selection as the left edge, but gated by isEnabled; both isEnabled2 and isEnabled must
     * hold.
     */
    public PdfPageTemplateElement getBottomElement(PdfPageBase page, boolean isEvenPage)
    {
        if(page == null)
        {
            throw new NullPointerException("page");
        }
        PdfPageTemplateElement element = null;
        if(page.isEnabled2())
        {
            if(page.isEnabled())
            {
                if(isEvenPage)
                {
                    element = getEvenBottom() != null ? getEvenBottom() : getBottom();
                }
                else
                {
                    element = getOddBottom() != null ? getOddBottom() : getBottom();
                }
            }
        }
        return element;
    }
}
