package com.spire.pdf.packages;

import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.widget.PdfPageCollection;

/**
 * Builds the logical structure tree that a PDF/A-1a file carries (ISO 32000-1, 14.7): a
 * StructTreeRoot whose Document element holds one Part element per page, and a ParentTree that
 * maps each page's StructParents key (its page index, as PdfNewPage writes it) to that page's elements.
 */
public class StructTreeBuilder {

    private final PdfDocumentBase document;
    private PdfDictionary structRoot;

    public StructTreeBuilder(PdfDocumentBase document) {
        // Checked here, so a null document fails at construction and not later in initialize.
        if (document == null) {
            throw new NullPointerException("document");
        }
        this.document = document;
    }

    /**
     * Builds the tree over the document's current pages.
     */
    public void initialize() {
        // Each call builds a fresh tree and replaces the previous root. Pages added after a call
        // appear only after initialize is called again.
        this.structRoot = new PdfDictionary();
        this.structRoot.setPrimitive("Type", new PdfName2("StructTreeRoot"));

        PdfDictionary documentElement = new PdfDictionary();
        documentElement.setPrimitive("Type", new PdfName2("StructElem"));
        documentElement.setPrimitive("S", new PdfName2("Document"));
        // Parent links point upward: Document to the root, and each Part to Document.
        documentElement.setPrimitive("P", new PdfReference2(this.structRoot));

        PdfArray kids = new PdfArray();
        PdfArray nums = new PdfArray();
        PdfPageCollection pages = this.document.getPages();
        // With no pages, Document gets an empty K and Nums stays empty.
        int count = pages.getCount();
        for (int i = 0; i < count; i++) {
            PdfPageBase page = pages.get(i);
            PdfDictionary part = new PdfDictionary();
            part.setPrimitive("Type", new PdfName2("StructElem"));
            part.setPrimitive("S", new PdfName2("Part"));
            part.setPrimitive("P", new PdfReference2(documentElement));
            part.setPrimitive("Pg", new PdfReference2(page));
            PdfReference2 partReference = new PdfReference2(part);
            kids.add(partReference);

            PdfArray pageElements = new PdfArray();
            pageElements.add(partReference);
            // Keys are page indices in ascending order, as a number tree's Nums array requires.
            // Each key is followed by the array of that page's elements.
            nums.add(new PdfNumber(i));
            nums.add(pageElements);
        }
        documentElement.setPrimitive("K", kids);

        PdfDictionary parentTree = new PdfDictionary();
        parentTree.setPrimitive("Nums", nums);

        this.structRoot.setPrimitive("K", new PdfReference2(documentElement));
        this.structRoot.setPrimitive("ParentTree", new PdfReference2(parentTree));
        // The next free key is the page count: with 3 pages the keys are 0 to 2, and this value is
        // 3.
        this.structRoot.setPrimitive("ParentTreeNextKey", new PdfNumber(count));
    }

    /**
     * The StructTreeRoot dictionary built by initialize.
     */
    public PdfDictionary getStructRoot() {
        // Null until initialize has run.
        return this.structRoot;
    }
}
