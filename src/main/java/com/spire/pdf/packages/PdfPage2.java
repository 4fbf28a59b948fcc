package com.spire.pdf.packages;

/**
 * A page of a document written by StateMessages: the page object, with its media box of the size it
 * was made with and its parent in the page tree, and the content stream its canvas draws on, written
 * as an object of its own.
 */
public class PdfPage2 extends NodeBase
{
    private float width;
    private float height;
    private PageTreeRoot parent;
    private TextNode contents;
    /**
     * The content object is made with the page, so the page dictionary can always name it under
     * /Contents.
     */
    private PageContentStream contentStream;

    public PdfPage2(PdfContext2 context, float width, float height)
    {
        super(context);
        this.width = width;
        this.height = height;
        this.contents = new TextNode(context);
        this.contentStream = new PageContentStream(this.contents);
    }

    /** The object the page tree lists: the page itself. */
    public PdfPage2 getPageObject()
    {
        return this;
    }

    public void setParent(PageTreeRoot parent)
    {
        this.parent = parent;
    }

    public float getWidth()
    {
        return width;
    }

    public float getHeight()
    {
        return height;
    }

    /** The operator writer over the page's content stream. */
    public PageContentStream getContentStream()
    {
        return contentStream;
    }

    /** Ends the page: its content is complete, so it gives out no operator writer any more. */
    public void endPage()
    {
        // After this, getContentStream returns null, but write still writes the content object.
        this.contentStream = null;
    }

    /** Writes the content stream, then the page object. */
    public void write(SequenceWriter writer)
    {
        // The content stream goes out before the page object that refers to it.
        contents.accept(writer);
        accept(writer);
    }

    @Override
    public void accept(SequenceWriter writer)
    {
        writer.writeItem(this);
        writer.beginDictionary();
        writer.writeNameValue("Type", "Page");
        // A page that was never given a parent is written without /Parent.
        if (parent != null)
        {
            writer.writeEntry("Parent", parent.computeKey());
        }
        // The media box starts at the origin: a 595 by 842 page gives [0 0 595 842].
        writer.writeRect("MediaBox", new FloatRect(0, 0, width, height));
        writer.writeEntry("Contents", contents.computeKey());
        writer.endDictionary();
        writer.writeNewLine();
    }
}
