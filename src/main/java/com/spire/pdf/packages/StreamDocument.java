package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class StreamDocument
{
    public ParsedStream parsed;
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
        try
        {
            this.parsed = ParsedStream.create(source.getContent());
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

    public byte[] readStream(ByteStreamReader reader) throws StreamException
    {
        Asn1OctetString streamLength = (Asn1OctetString) parsed.getDictionary().getValue();
        InputStream streamInput = reader.open(parsed.getOffset()).getInputStream(streamLength.getOctets());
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
