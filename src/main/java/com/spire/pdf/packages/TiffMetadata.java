package com.spire.pdf.packages;

import javax.imageio.metadata.IIOMetadata;
import org.w3c.dom.Node;

/**
 * The metadata of a TIFF image as the image writer takes it: the image's directory and extra
 * fields, through the {@link PdfImageEncoder} that holds them, and the byte order its directory
 * keeps. It offers no metadata tree format, so it is read-only.
 */
public class TiffMetadata extends IIOMetadata
{
    private final PdfImageEncoder encoder;

    public TiffMetadata(PdfImageEncoder encoder)
    {
        // No standard, native or extra metadata format is declared, so no format name is accepted.
        super(false, null, null, null, null);
        this.encoder = encoder;
    }

    /** Metadata over an empty directory: the writer's defaults. */
    public static TiffMetadata createDefault()
    {
        return new TiffMetadata(new PdfImageEncoder(new TiffImageDirectory(), 0, 0));
    }

    /** The image whose directory and extra fields are written. */
    public PdfImageEncoder getEncoder()
    {
        return this.encoder;
    }

    /** The image's directory, which keeps the byte order. */
    public TiffImageDirectory getHeader()
    {
        return this.encoder.getContext();
    }

    @Override
    public boolean isReadOnly()
    {
        // Always true, since no tree format exists through which the metadata could be changed.
        return true;
    }

    @Override
    public Node getAsTree(String formatName)
    {
        throw new IllegalArgumentException(formatName);
    }

    @Override
    public void mergeTree(String formatName, Node root)
    {
        // The metadata is read-only, so there is nothing a tree could be merged into.
        throw new IllegalStateException(formatName);
    }

    @Override
    public void reset()
    {
        // nothing changes this metadata after construction, so it already holds its defaults
    }
}
