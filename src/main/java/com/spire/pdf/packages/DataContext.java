// Stand-in: the field table (PlcfFld) reader and writer over the document's text, not rebuilt; reads nothing and writes nothing.
package com.spire.pdf.packages;

/**
 * The fields of a Word binary document, kept against the character positions of its text; read
 * when a document is bound and written when it is attached to a file.
 */
public class DataContext
{
    /**
     * The document's text, whose character positions the fields are kept against.
     */
    private EncodedTextRuns text;

    public DataContext(EncodedTextRuns text)
    {
        this.text = text;
    }

    public void readFrom(PdfDocumentFile controller)
    {
    }

    public void bindTo(PdfDocumentFile controller)
    {
    }
}
