/*
 * Builds a 32-byte header from six fixed leading bytes and the length j, which wordToBytes writes
 * from offset 8.
 */
package com.spire.pdf.packages;

public class HeaderBuilder {
    private byte[] header = new byte[32];

    public HeaderBuilder(long j) {
        byte[] bArr = this.header;
        bArr[0] = 83;
        bArr[1] = 72;
        bArr[2] = 65;
        bArr[3] = 51;
        bArr[4] = 1;
        bArr[5] = 0;
        TweakableBlockCipher.wordToBytes(j, bArr, 8);
    }

    public byte[] getHeader() {
        return this.header;
    }
}
