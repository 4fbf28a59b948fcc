// Stand-in: the section table (PlcfSed and its section properties) reader and writer, not rebuilt; reads nothing and writes nothing.
package com.spire.pdf.packages;

/**
 * The sections of a Word binary document, read when a document is bound and written when it is
 * attached to a file.
 */
public class RKPACKETEntry
{
    public void readFrom(PdfDocumentFile controller)
    {
    }

    public void bindTo(PdfDocumentFile controller)
    {
    }
}
