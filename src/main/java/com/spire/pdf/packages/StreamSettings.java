package com.spire.pdf.packages;

import com.spire.pdf.PdfCompressionLevel;
import com.spire.pdf.security.PdfSecurity;

/**
 * How a written document's streams are stored: the security settings that encrypt them (the
 * source; none when the options give none), the filter that compresses them (the palette), and the
 * compression level of text-only streams (the font) and of the other streams (the alternate font).
 */
public class StreamSettings
{
    private final PdfSecurity source;
    /**
     * Flate compression and Normal levels are starting values; nothing in this class changes them.
     */
    private PdfFilter palette = new FlateEncoder();
    private PdfCompressionLevel font = PdfCompressionLevel.Normal;
    private PdfCompressionLevel altFont = PdfCompressionLevel.Normal;

    public StreamSettings(RenderOptions options)
    {
        // Null options give no security settings, and getSource then returns null.
        this.source = options == null ? null : options.getDocument();
    }

    public PdfSecurity getSource()
    {
        return source;
    }

    public PdfFilter getPalette()
    {
        return palette;
    }

    public PdfCompressionLevel getFont()
    {
        return font;
    }

    public PdfCompressionLevel getAltFont()
    {
        return altFont;
    }
}
