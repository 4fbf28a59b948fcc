/*
 * Wraps a content envelope whose content is parsed as a CipherEntry at construction. The
 * byte-array and stream constructors parse the envelope first and then take the same path.
 * readStream passes the entry's octets through a filter chosen by the entry's algorithm and
 * returns the full result.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamDocument
{
    public CipherEntry parsed;
    public ContentEnvelope source;

    public StreamDocument(byte[] data) throws StreamException
    {
        this(StreamUtils2.parseBytes(data));
    }

    public StreamDocument(InputStream stream) throws StreamException
    {
        this(StreamUtils2.parseStream(stream));
    }

    public StreamDocument(ContentEnvelope source) throws StreamException
    {
        this.source = source;
        // Cast and argument failures from parsing are rethrown as StreamException with the
        // original as cause, so callers see one checked type.
        try
        {
            this.parsed = CipherEntry.getInstance(source.getContent());
        }
        catch (ClassCastException e)
        {
            throw new StreamException(Strings4.getMessage(""), e);
        }
        catch (IllegalArgumentException e)
        {
            throw new StreamException(StringDecoder.decode(""), e);
        }
    }

    public byte[] getBytes() throws IOException
    {
        return source.getEncoded();
    }

    public ContentEnvelope getSource()
    {
        return source;
    }

    public AlgorithmId getMetadata()
    {
        return source.getContentType();
    }

    public byte[] readStream(DecryptorProvider reader) throws StreamException
    {
        // The inner content must be an octet string; any other type fails here with an unwrapped
        // ClassCastException.
        Asn1OctetString streamLength = (Asn1OctetString) parsed.getContent().getContent();
        InputStream streamInput = reader.getFilter(parsed.getAlgorithm()).wrap(new ByteArrayInputStream(streamLength.getOctets()));
        try
        {
            return StreamUtils2.readAll(streamInput);
        }
        catch (IOException e)
        {
            throw new StreamException(StringDecoder.decode(""), e);
        }
    }
}
