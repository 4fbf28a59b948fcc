/*
 * Writes a byte list taken from the signer's byte range in the context. The list is preceded by
 * its count and followed by a two-byte zero, and the SSL 3 and TLS 1 paths produce the same bytes.
 */
package com.spire.pdf.packages;

public class ContentStreamWriter2 extends CipherStateBase
{
    public ContentStreamWriter2(final PdfSecurityContext c) {
        super(c, (byte)13);
    }
    
    @Override
    public void processAsTls1() {
        final CertificateChain key = (CertificateChain)this.getContext();
        int offset = 0;
        final int length = key.getSigner().getByteRange().length;
        this.writeByte(Base64Encoder3.toByte(length));
        while (offset < length) {
            // Each element is narrowed to a byte, so only its low eight bits are written.
            final byte b = (byte)key.getSigner().getByteRange()[offset];
            ++offset;
            this.writeByte(b);
        }
        this.writeShort((short)0);
    }
    
    @Override
    public void processAsSsl3() {
        this.processAsTls1();
    }
}
