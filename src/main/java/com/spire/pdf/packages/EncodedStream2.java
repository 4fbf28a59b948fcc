/*
 * Pairs an optional SecurityDescriptor header with a required byte payload, and reads them from
 * and writes them to a stream in that order.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EncodedStream2
{

    public SecurityDescriptor getHeader()
    {
        return header;
    }

    public byte[] getPayload()
    {
        return payload;
    }

    public void writeTo(OutputStream oStream)
        throws IOException
    {
        if(header != null)
            header.writeTo(oStream);
        ByteReader4.writeFully(payload, oStream);
    }

    public EncodedStream2(SecurityDescriptor header, byte payload[])
    {
        // A null payload is rejected; a null header is allowed and means nothing is written before
        // the payload.
        if(payload == null)
        {
            throw new IllegalArgumentException(Messages.get(""));
        } else
        {
            this.header = header;
            this.payload = payload;
            return;
        }
    }

    public static EncodedStream2 read(TlsContext context, InputStream iStream)
        throws IOException
    {
        SecurityDescriptor header = null;
        // The header is read only when the context passes supportsSignatureAlgorithms; everything
        // left in the stream then becomes the payload.
        if(ByteReader4.supportsSignatureAlgorithms(context))
            header = SecurityDescriptor.read(iStream);
        byte payload[] = ByteReader4.readRemaining(iStream);
        return new EncodedStream2(header, payload);
    }

    public SecurityDescriptor header;
    public byte payload[];
}
