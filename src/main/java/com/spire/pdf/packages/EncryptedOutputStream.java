package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Encrypted stream decorator.
 */
public class EncryptedOutputStream extends OutputStream {
    /** An encryptor object with encryption info. */
    public final PdfEncryptor2 encryptor;
    /** A payload output stream. */
    private OutputStream delegate;
    /** A middle PCL writer. */
    private PclWriter middleLayer;
    /** An outer writer. */
    private PclWriter outerLayer;
    /** An inner PCL. */
    private PclWriter innerLayer;

    /**
     * Closes the stream and finishes the writers.
     */
    @Override
    public void close() throws IOException {
        this.delegate.close();
        this.innerLayer.finish();
        if (this.encryptor.extraInfo != null) {
            EntryMap result = this.encryptor.extraInfo.getAttributes(new HashMap<>());
            AesSecurityHandler data = new AesSecurityHandler(result.valuesList());
            this.middleLayer.writeElement(new PdfPrimitive(false, 1, data));
        }
        this.middleLayer.finish();
        this.outerLayer.finish();
    }

    /**
     * Creates a wrapper.
     *
     * @param outer the outer writer.
     */
    public EncryptedOutputStream(PdfEncryptor2 encryptor, OutputStream delegate, PclWriter outer, PclWriter aes, PclWriter payload) {
        super();
        this.encryptor = encryptor;
        this.delegate = delegate;
        this.outerLayer = outer;
        this.middleLayer = aes;
        this.innerLayer = payload;
    }

    @Override
    public void write(int b) throws IOException {
        this.delegate.write(b);
    }

    @Override
    public void write(byte[] b) throws IOException {
        this.delegate.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.delegate.write(b, off, len);
    }
}
