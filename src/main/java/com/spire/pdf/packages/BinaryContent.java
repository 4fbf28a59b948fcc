package com.spire.pdf.packages;

public class BinaryContent extends ExceptionText {

    private byte[] bytes;

    public BinaryContent(byte[] bytes, CipherParameters cipherParameters) {
        super(cipherParameters);
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return this.bytes;
    }

}
