package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * The root of the page tree of a document written by StateMessages: the object of type Pages whose
 * kids are the pages, in the order they were added, with their count.
 */
public class PageTreeRoot extends NodeBase
{
    private ArrayList<PdfPage2> pages = new ArrayList<PdfPage2>();
    private PdfResources root = new PdfResources();

    public PageTreeRoot(PdfContext2 context)
    {
        super(context);
    }

    /** Adds the page as the last kid, with this node as its parent. */
    public void addPage(PdfPage2 page)
    {
        // The parent is set before the page is listed, so every listed page names this node as its
        // parent.
        page.setParent(this);
        pages.add(page);
    }

    /** The page at the index, counted from 0. */
    public PdfPage2 getPage(int index)
    {
        return pages.get(index);
    }

    /** The resources held at the root of the page tree, which its pages inherit. */
    public PdfResources getRoot()
    {
        return root;
    }

    /** The number of pages. */
    public int getCount()
    {
        return pages.size();
    }

    @Override
    public void accept(SequenceWriter writer)
    {
        writer.writeItem(this);
        writer.beginDictionary();
        writer.writeNameValue("Type", "Pages");
        StringBuilder kids = new StringBuilder("[");
        // Kids are joined with single spaces in the order they were added; two pages with keys a
        // and b give "[a b]".
        for (int i = 0; i < pages.size(); i++)
        {
            if (i > 0)
            {
                kids.append(' ');
            }
            kids.append(pages.get(i).computeKey());
        }
        kids.append(']');
        writer.writeEntry("Kids", kids.toString());
        // Count is the number of kids, and here every kid is a page.
        writer.writeEntry("Count", pages.size());
        writer.endDictionary();
        writer.writeNewLine();
    }
}
