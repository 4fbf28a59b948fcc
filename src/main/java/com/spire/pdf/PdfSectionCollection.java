package com.spire.pdf;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.SaveEventArgs;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The sections of a document, kept as the root of its page tree (ISO 32000-1, 7.7.3.2): a Pages
 * node whose kids are the sections' own Pages nodes, and whose Count is the number of pages below.
 */
public class PdfSectionCollection implements IPdfWrapper, Iterable<PdfSection>
{
    /**
     * Root Pages node; kids and sections stay parallel and in the same order.
     */
    public PdfDictionary pageRoot;
    private final PdfArray kids = new PdfArray();
    private final java.util.List<PdfSection> sections = new ArrayList<PdfSection>();
    private final PdfDocumentBase document;

    public PdfSectionCollection(PdfDocumentBase document)
    {
        if (document == null)
        {
            throw new NullPointerException("document");
        }
        this.document = document;
        pageRoot = new PdfDictionary();
        pageRoot.setPrimitive("Type", new PdfName2("Pages"));
        pageRoot.setPrimitive("Kids", kids);
        pageRoot.setPrimitive("Count", new PdfNumber(0));
        pageRoot.beginSaveEvent.add(new EventHandler2()
        {
            @Override
            public void invoke(Object sender, SaveEventArgs e)
            {
                // Count at save is the sum of the sections' kids, the pages below the root rather
                // than the number of sections.
                pageRoot.setPrimitive("Count", new PdfNumber(getPageCount()));
            }
        });
    }

    public PdfDocumentBase getDocument()
    {
        return document;
    }

    /** Adds a section with the document's page settings. */
    public PdfSection add()
    {
        return add(document.getPageSettings());
    }

    public PdfSection add(PdfPageSettings settings)
    {
        PdfSection section = new PdfSection(document, settings);
        section.setParent(this);
        sections.add(section);
        // The root's kids reference each section's node, in the order the sections were added.
        kids.add(new PdfReference2(section));
        return section;
    }

    public PdfSection get(int index)
    {
        return sections.get(index);
    }

    public int size()
    {
        return sections.size();
    }

    public int indexOf(PdfSection section)
    {
        return sections.indexOf(section);
    }

    public boolean contains(PdfSection section)
    {
        return sections.contains(section);
    }

    /** The number of pages in all the sections. */
    public int getPageCount()
    {
        int count = 0;
        for (PdfSection section : sections)
        {
            count += section.getCount();
        }
        return count;
    }

    public void clear()
    {
        // Count is left as is here; reset also zeroes it, and the save handler rewrites it in
        // either case.
        sections.clear();
        kids.clear();
    }

    /** Empties the page tree, so the document can be built again. */
    public void reset()
    {
        clear();
        pageRoot.setPrimitive("Count", new PdfNumber(0));
    }

    public Iterator<PdfSection> iterator()
    {
        return sections.iterator();
    }

    @Override
    public PdfObject2 getElement()
    {
        return pageRoot;
    }
}
