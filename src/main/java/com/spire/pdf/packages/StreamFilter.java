/*
 * Wraps either a filtered stream or a raw stream handle, together with the algorithm identifier it
 * reports. decode either lets the filtered stream wrap the input or tees the input into the
 * handle's output stream. getBytes and the tee path cast to StreamHandle, so they apply only when
 * isRawStream is true.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

import org.bouncycastle.util.io.TeeInputStream;

/// <summary>
/// Wraps either a filtered stream or a raw stream handle.
/// </summary>
public class StreamFilter
{
	private final AlgorithmId2 reference;
	private final Object source;
	public InputStream decode(InputStream source) {
        if (this.source instanceof FilteredStream) 
        {
            FilteredStream fs = (FilteredStream)this.source;
            return fs.wrap(source);
        }
        // Every byte read from the returned stream is also written to the handle's output stream.
        return new TeeInputStream(source, ((StreamHandle)this.source).getOutputStream());
    }
    public byte[] getBytes() 
    {
        StreamHandle srcStream = (StreamHandle)this.source;
        return srcStream.getMac();
    }
    public boolean isRawStream() {
        return this.source instanceof StreamHandle;
    }
    public StreamFilter(StreamHandle stream) {
        this.reference = stream.getAlgorithm();
        this.source = stream;
    }
    public StreamFilter(FilteredStream stream) {
        this.reference = stream.getAlgorithm();
        this.source = stream;
    }
}
