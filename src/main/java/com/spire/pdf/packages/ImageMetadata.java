package com.spire.pdf.packages;

import javax.imageio.metadata.IIOMetadata;
import org.w3c.dom.Node;

/**
 * The metadata of a JPEG image as the image writer takes it: the image itself, whose coding
 * parameters, tables and header the writer reuses. It offers no metadata tree format, so it is
 * read-only.
 */
public class ImageMetadata extends IIOMetadata
{
    private final ParsedImage imageData;

    public ImageMetadata(ParsedImage imageData)
    {
        // No native, extra or standard metadata format is declared, so there is no tree to give or
        // merge.
        super(false, null, null, null, null);
        this.imageData = imageData;
    }

    /** The image whose settings are written; null for the writer's defaults. */
    public ParsedImage getImageData()
    {
        return this.imageData;
    }

    @Override
    public boolean isReadOnly()
    {
        return true;
    }

    @Override
    public Node getAsTree(String formatName)
    {
        // Every format name is rejected, because the constructor declares none.
        throw new IllegalArgumentException(formatName);
    }

    @Override
    public void mergeTree(String formatName, Node root)
    {
        // This metadata is read-only, so any merge is refused, whatever the format.
        throw new IllegalStateException(formatName);
    }

    @Override
    public void reset()
    {
        // nothing changes this metadata after construction, so it already holds its defaults
    }
}
