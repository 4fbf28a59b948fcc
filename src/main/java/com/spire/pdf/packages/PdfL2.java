package com.spire.pdf.packages;

/**
 * Control codes of a socket's low-level operations (PdfDocumentRef.setOption).
 */
public final class PdfL2
{
    /** Sets the TCP keep-alive: on/off, idle time and probe interval in milliseconds, each a 32-bit little-endian value. */
    public static final long ReallyHigh = 2550136836L;

    /**
     * The class holds constants only and cannot be instantiated.
     */
    private PdfL2()
    {
    }
}
