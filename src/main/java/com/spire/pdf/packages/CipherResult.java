package com.spire.pdf.packages;

import java.io.InputStream;

import org.bouncycastle.cms.CMSTypedStream;

/**
 * The content of enveloped (CMS) data as a recipient has decrypted it, read as a stream (RFC 5652, 6).
 */
public class CipherResult extends CMSTypedStream
{
    /**
     * Takes the decrypted content stream; reading it yields the plaintext.
     */
    public CipherResult(InputStream contentStream)
    {
        super(contentStream);
    }
}
