package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * A section of a Word binary document as PdfTagBuilder builds it for its XML form: the section's
 * paragraphs ({@link ParagraphNode}) and tables ({@link DocumentPartWriter}) in document order, and
 * its parsed properties (page set-up, columns, borders). PdfTagBuilder names it Section, the name
 * the piece descriptor of the piece table holds.
 */
public class WordSection implements ItemSource2 {
    /**
     * Holds ParagraphNode and DocumentPartWriter items mixed, in the order they were added; that
     * order is the document order build writes.
     */
    private final ArrayList items = new ArrayList();
    private GraphicsStateParser parser;

    /** The section's paragraphs and tables, in document order. */
    public ArrayList getItems() {
        return items;
    }

    /**
     * Callers must add paragraphs and tables in document order; nothing here sorts them.
     */
    public void addParagraph(ParagraphNode paragraph) {
        msArrayList.add(items, paragraph);
    }

    public void addPart(DocumentPartWriter table) {
        msArrayList.add(items, table);
    }

    /** Gets the parsed properties of the section (its page set-up, columns, borders...). */
    public GraphicsStateParser getParser() {
        return parser;
    }

    public void setParser(GraphicsStateParser value) {
        parser = value;
    }

    /** Writes the section's paragraphs and tables, in order, into the parent element. */
    public void build(ElementNode parent, CommonAttributes common, DocumentInfo2 document) {
        // Items of any other type are skipped without error.
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            Object item = it.next();
            if (item instanceof ParagraphNode) {
                ((ParagraphNode) item).appendTo(parent, common);
            } else if (item instanceof DocumentPartWriter) {
                ((DocumentPartWriter) item).writeTo(parent, common, document);
            }
        }
    }

    @Override
    public Attribute2[] getSegments() {
        // The section has no attributes of its own.
        return new Attribute2[0];
    }

    @Override
    public NamedProperty[] getLabels() {
        // The properties, when set, come first, then each item in order; every label has an empty
        // name.
        java.util.ArrayList<NamedProperty> result = new java.util.ArrayList<NamedProperty>();
        if (parser != null) {
            msArrayList.add(result, new NamedProperty("", parser));
        }
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            // Each item is cast to ItemSource2, so an item that does not implement it throws
            // ClassCastException.
            msArrayList.add(result, new NamedProperty("", (ItemSource2) it.next()));
        }
        return (NamedProperty[]) msArrayList.toArray(result, NamedProperty.class);
    }
}
