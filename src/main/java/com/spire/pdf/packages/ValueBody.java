/*
 * write frames each responder ID with its own 16-bit length, then frames the whole list again. The
 * extensions go last, or a zero length when there are none. read undoes this. A null responder
 * list is written as empty and read back as an empty list, while an empty extensions field is read
 * back as null.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The OCSP status request of a TLS certificate status request (RFC 6066, 8): the responders the
 * client trusts (each ResponderID in DER) and the request extensions, each list with a 16-bit length.
 */
public class ValueBody
{
    private final List<AsnPrimitive> responderIds;
    private final TaggedSet extensions;

    public ValueBody(List<AsnPrimitive> responderIds, TaggedSet extensions)
    {
        this.responderIds = responderIds;
        this.extensions = extensions;
    }

    public void write(OutputStream output) throws IOException
    {
        // The IDs are buffered first because the outer length prefix must be known before any of
        // them is written.
        ByteArrayOutputStream ids = new ByteArrayOutputStream();
        if (responderIds != null)
        {
            for (AsnPrimitive id : responderIds)
            {
                ByteReader4.writeOpaque16(id.getEncoded(), ids);
            }
        }
        ByteReader4.writeOpaque16(ids.toByteArray(), output);
        ByteReader4.writeOpaque16(extensions == null ? new byte[0] : extensions.getEncoded(), output);
    }

    public static ValueBody read(InputStream input) throws IOException
    {
        List<AsnPrimitive> responderIds = new ArrayList<AsnPrimitive>();
        byte[] data = ByteReader4.readOpaque16(input);
        // A zero-length list skips the do-while. Otherwise entries are read until the buffered
        // bytes run out.
        if (data.length > 0)
        {
            ByteArrayInputStream ids = new ByteArrayInputStream(data);
            do
            {
                responderIds.add(ByteReader4.readDerObject(ByteReader4.readOpaque16(ids)));
            }
            while (ids.available() > 0);
        }
        TaggedSet extensions = null;
        byte[] encoded = ByteReader4.readOpaque16(input);
        // A zero length leaves extensions null, matching what write emits for null.
        if (encoded.length > 0)
        {
            extensions = TaggedSet.getInstance(ByteReader4.readDerObject(encoded));
        }
        return new ValueBody(responderIds, extensions);
    }
}
