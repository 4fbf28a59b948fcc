package com.spire.pdf.packages;

import java.io.IOException;

public class ContentWriter {
	private HandlerPipeline pipeline;
	private BinaryData stream;

	public PdfObjectHandle openStream(CipherSpec parameters)
            throws CryptoException {
        return new PdfObjectHandle(new TypedValueOptions(
                new PdfValueWrapper2(EncodedParams.getInstance(pipeline.wrapStream(stream,
                        parameters).getParameters().getValue()))));
    }
    public ContentWriter(Payload wrap,AlgorithmWrapper encParameters)
    {
        ContentSource enc = new ContentSource(wrap,encParameters);
        try
        {
            this.stream = new BinaryData(Defaults.CONTENT_TYPE,enc.getStream());
        } catch (IOException e)
        {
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
