package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * Works on the metadata stream that holds the XMP packet for an {@link XmpMetadata}, which makes it when first asked (see its getter). It
 * keeps the metadata it serves; no caller asks more of it yet.
 */
public class SchemaContainer
{
    private final XmpMetadata metadata;

    public SchemaContainer(XmpMetadata metadata)
    {
        // Fails at construction with the argument's name, so no later call meets a null metadata.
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
