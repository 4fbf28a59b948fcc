package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * Works on the extension schemas (PDF/A extension schema descriptions) of the metadata for an {@link XmpMetadata}, which makes it when first asked (see its getter). It
 * keeps the metadata it serves; no caller asks more of it yet.
 */
public class ExtensionHelper
{
    private final XmpMetadata metadata;

    public ExtensionHelper(XmpMetadata metadata)
    {
        // Null is refused here, so getMetadata never returns null.
        if (metadata == null)
        {
            throw new NullPointerException("metadata");
        }
        this.metadata = metadata;
    }

    public XmpMetadata getMetadata()
    {
        return metadata;
    }
}
