package com.spire.pdf.packages;

public class ContentStreamWriter2 extends CipherStateBase
{
    public ContentStreamWriter2(final PdfSecurityContext c) {
        super(c, (byte)13);
    }
    
    @Override
    public void processAsTls1() {
        final SignerState key = (SignerState)this.getContext();
        int offset = 0;
        final int length = key.getData().toArray().length;
        this.writeByte(Base64Encoder3.toByte(length));
        while (offset < length) {
            final byte b = (byte)key.getData().toArray()[offset];
            ++offset;
            this.writeByte(b);
        }
        this.writeMedium(VariantConverter.toInt(0, 9));
    }
    
    @Override
    public void processAsSsl3() {
        this.processAsTls1();
    }
}
