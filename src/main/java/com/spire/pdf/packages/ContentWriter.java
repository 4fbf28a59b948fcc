/*
 * Encodes the payload with its algorithm parameters once, in the constructor, into a binary stream
 * tagged with the default content type. Handlers added through addHandler build up a pipeline, and
 * each openStream call runs that pipeline over the stored stream and wraps the resulting content
 * for the caller.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ContentWriter {
	private HandlerPipeline pipeline;
	private BinaryData stream;

	public ValueSource openStream(KeyWrapper parameters)
            throws CryptoException {
        return new ValueSource(new TypedValueOptions(
                new PdfValueWrapper2(TaggedChoice.getInstance(pipeline.wrapStream(stream,
                        parameters).getParameters().getContent()))));
    }
    public ContentWriter(Payload wrap,AlgorithmWrapper encParameters)
    {
        KeyWithIdentifier enc = new KeyWithIdentifier(wrap,encParameters);
        try
        {
            this.stream = new BinaryData(Defaults.CONTENT_TYPE,enc.getEncoded());
        } catch (IOException e)
        {
            // An IOException from encoding is rethrown as an unchecked exception, so the
            // constructor declares none.
            throw new IllegalStateException(EncodedStrings.decode(""));
        }
        pipeline = new HandlerPipeline();
    }
    public ContentWriter addHandler(Resolver2 s)
    {
        pipeline.add(s);
        return this;
    }
}
