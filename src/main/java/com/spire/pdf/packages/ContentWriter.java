package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class ContentWriter {
	private HandlerPipeline pipeline;
	private BinaryData stream;

	public PdfObjectHandle openStream(CipherSpec parameters)
            throws CryptoException {
        return new PdfObjectHandle(new PdfValue(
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
            throw new IllegalStateException(PdfStrings2.decodeText(""));
        }
        pipeline = new HandlerPipeline();
    }
    public ContentWriter addHandler(Resolver2 s)
    {
        pipeline.add(s);
        return this;
    }

    private PasswordEncryptorBuilder source;

    public ContentWriter(PasswordEncryptorBuilder s)
    {
        source = s;
    }

    public ValuePair writeContent(char[]key, DerSequencePair d) throws EncodingException
    {
        StreamHandle handle = source.encrypt(key);
        OutputStream outputStream = handle.openStream();
        try {
            outputStream.write(d.toBytes(""));
            outputStream.close();
        } catch (IOException e) {
            throw new EncodingException(ErrorMessages4.message("") + e.getMessage(), e);
        }
        return new ValuePair(handle.getHeader(), new BitString(handle.getBytes()));
    }
}
