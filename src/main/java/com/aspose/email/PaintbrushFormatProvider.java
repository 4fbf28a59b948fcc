/*
 * An OleDocumentReader whose reported format is always OleDocumentFormat's Paintbrush value.
 */
package com.aspose.email;

class PaintbrushFormatProvider extends OleDocumentReader
{
    public PaintbrushFormatProvider()
    {
    }

    @Override
    public OleDocumentFormat getFormat()
    {
        return OleDocumentFormat.getPaintbrush();
    }
}
