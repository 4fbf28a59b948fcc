package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A single-byte encoding given by a table from Unicode code points to the byte codes that differ
 * from their code point (Cp1252Encoding's 128 to 159).
 */
public class MappedEncoding
{
    private final Hashtable unicodeToByte;

    public MappedEncoding(Hashtable unicodeToByte)
    {
        // Keeps the table it is given, with no copy, so later changes to it show through
        // getMapping.
        this.unicodeToByte = unicodeToByte;
    }

    public Hashtable getMapping()
    {
        return this.unicodeToByte;
    }
}
