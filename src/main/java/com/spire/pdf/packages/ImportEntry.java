package com.spire.pdf.packages;

/**
 * An @import rule of a style sheet: the token naming the imported sheet (a URL or string). The
 * imported sheet's rules are merged into the importing one; this entry keeps its place among the
 * rules.
 */
public class ImportEntry extends SinkHolder
{
    /**
     * The token is kept as read; the imported sheet is not resolved here.
     */
    private Token location;

    public ImportEntry(Token location)
    {
        super(SinkMode.IMPORT_MODE);
        this.location = location;
    }
}
