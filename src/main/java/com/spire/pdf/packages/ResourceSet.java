package com.spire.pdf.packages;

import com.spire.pdf.PdfCompressionLevel;

/**
 * The filter a node's stream is compressed with: it encodes the stream's bytes and names itself in
 * the stream's dictionary.
 */
public class ResourceSet
{
    private final PdfFilter filter;

    private ResourceSet(PdfFilter filter)
    {
        this.filter = filter;
    }

    /**
     * The resources for a stream compressed at the given level with the given filter (Flate at that
     * level); null, so the stream is written as it is, when there is no filter or no compression.
     */
    public static ResourceSet create(PdfCompressionLevel level, PdfFilter filter)
    {
        if (filter == null || level == null || level == PdfCompressionLevel.None)
        {
            return null;
        }
        // A Flate filter is replaced by a new one at the requested level; any other filter is used
        // as given, and the level does not affect it.
        return new ResourceSet(filter instanceof FlateEncoder ? new FlateEncoder(level) : filter);
    }

    /** The stream's bytes encoded, in a new buffer. */
    public ByteBuffer2 applyTo(ByteBuffer2 buffer)
    {
        return new ByteBuffer2(this.filter.compressBytes(buffer.toByteArray()));
    }

    /** The stream dictionary's entry naming the filter. */
    public void writeTo(SequenceWriter writer)
    {
        // Only the name is written; no decode parameters go with it here.
        writer.writeNameValue("Filter", this.filter.getEncodingName());
    }
}
