package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * Works on the XMP packet of the metadata (its header and end markup) for an {@link XmpMetadata}, which makes it when first asked (see its getter). It
 * keeps the metadata it serves; no caller asks more of it yet.
 */
public class PacketHelper
{
    private final XmpMetadata metadata;

    public PacketHelper(XmpMetadata metadata)
    {
        // Because null is rejected here, getMetadata never returns null.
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
