package com.spire.pdf.packages;

import java.util.Collections;
import java.util.List;

/**
 * One block of a PEM file as {@link PemReader} reads it: the type named by its BEGIN line, its
 * header lines ("name: value", as StringPair) and its Base64 content decoded.
 */
public class PemBlock
{
    private final String type;
    private final List headers;
    private final byte[] content;

    public PemBlock(String type, List headers, byte[] content)
    {
        this.type = type;
        // The caller's list is wrapped, not copied, so later changes by the caller still show
        // through. A null list throws NullPointerException.
        this.headers = Collections.unmodifiableList(headers);
        this.content = content;
    }

    public String getType()
    {
        return type;
    }

    public List getHeaders()
    {
        return headers;
    }

    public byte[] getContent()
    {
        // The array itself is returned, so changes to it show in the block.
        return content;
    }
}
