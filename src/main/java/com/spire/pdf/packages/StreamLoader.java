/*
 * Loads optional input bytes into a LoadResult holding typed content of the timestamped-data kind.
 * load passes no stream and loadFromBytes wraps a byte array, and both end in loadFromStream. That
 * method copies the whole stream into memory and wraps any IOException in LoadException. An empty
 * or absent stream gives null raw content. The content also carries this loader's name as a
 * NameObject2 when set, its parameters, and a copy of the descriptor values.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamLoader extends ContentLoader
{
    public LoadResult load(LoadContext state) throws LoadException
    {
        return this.loadFromStream(state, (InputStream) null);
    }
    
    public LoadResult loadFromBytes(LoadContext state, byte[] buffer) throws LoadException
    {
        return this.loadFromStream(state, new ByteArrayInputStream(buffer));
    }
    
    public LoadResult loadFromStream(LoadContext state, InputStream stream) throws LoadException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (stream != null)
        {
            try
            {
                StreamReader2.copy(stream, baos);
            }
            catch (IOException e)
            {
                throw new LoadException(MessageText.getText("") + e.getMessage(), e);
            }
        }
        
        RawContent raw = null;
        if (baos.size() != 0)
        {
            raw = new RawContent(baos.toByteArray());
        }
        ValueCollection baseType = new ValueCollection(state.getDescriptor().getValues());
        NameObject2 fileName = null;
        if (this.name != null)
        {
            fileName = new NameObject2(this.name.toString());
        }
        
        return new LoadResult(new TypedContent(AlgorithmIds.ID_CT_TIMESTAMPED_DATA, new StreamContent(fileName, this.parameters, raw, new OptionalSequence(new Sequence2(baseType)))));
    }
}
