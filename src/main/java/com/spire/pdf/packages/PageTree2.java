package com.spire.pdf.packages;

/**
 * The catalog of a document written by StateMessages: the object the trailer names as the root, which
 * names the root of the page tree. It makes the
 * page-tree root and hands it to the writer, where destinations look up the pages they name.
 */
public class PageTree2 extends NodeBase
{
    private PageTreeRoot root;

    public PageTree2(PdfContext2 context)
    {
        super(context);
        this.root = new PageTreeRoot(context);
        // The root is registered with the writer at construction, before any write, so
        // destinations can find their pages from then on.
        context.getDocument().getWriter().pageTree = this.root;
    }

    /** The root of the page tree, to which the pages are added. */
    public PageTreeRoot getDocument()
    {
        return root;
    }

    /** The root of the page tree. */
    public PageTreeRoot getRoot()
    {
        return root;
    }

    /** The number of the catalog's object, which the trailer names as the root. */
    public int getCount()
    {
        // The object number is the node's level.
        return getLevel();
    }

    /** Writes the catalog, then the root of the page tree. */
    public void write(SequenceWriter writer)
    {
        // Writes the catalog first; its Pages entry names the root by key, and the root follows.
        accept(writer);
        root.accept(writer);
    }

    @Override
    public void accept(SequenceWriter writer)
    {
        writer.writeItem(this);
        writer.beginDictionary();
        writer.writeNameValue("Type", "Catalog");
        writer.writeEntry("Pages", root.computeKey());
        writer.endDictionary();
        writer.writeNewLine();
    }
}
