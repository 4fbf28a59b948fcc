/*
 * Derives bytes by hashing: each output block is the digest of the configured block data followed
 * by an encoded sequence holding the nonce identifier with a counter, optional associated data,
 * and the tag length. init must run before generateBytes, since it supplies every input that the
 * loop reads. generateBytes writes into the caller's array and resets the digest when it is done.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class EncryptingReader implements PdfBaseInterface{
    private final Digest engine;
    @Override
    public int generateBytes(final byte[] input, final int inOff, int length) throws BufferLengthException, IllegalArgumentException {
        // input is the destination array, so it must have room for length bytes starting at inOff.
        if (input.length - length < inOff) {
            throw new BufferLengthException(sprHPb.spr_________________8(""));
        }
        // size keeps the requested count because length is reduced inside the loop; it is what the
        // method returns.
        final long size = (length);
        final int bFact = this.engine.getDigestSize();
        if (size > 8589934591L) {
            throw new IllegalArgumentException(sprlLb.spr_________________19(""));
        }
        final int blockSize = bFact;
        // Ceiling division: a 20-byte digest and a length of 50 give 3 blocks, filled with 20, 20
        // and then the last 10 bytes.
        final int numBlocks = (int)((size + blockSize - 1L) / blockSize);
        final byte[] modeOuts = new byte[this.engine.getDigestSize()];
        int inOff2 = inOff;
        for (int n = 1, i = 0; i < numBlocks; ++i, ++n) {
            this.engine.update(this.block, 0, this.block.length);
            final Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector();
            final Asn1EncodableVector asn1EncodableVector2 = new Asn1EncodableVector();
            asn1EncodableVector2.add(this.nonce);
            // The counter n starts at 1 and makes each block's digest input differ, so no two
            // blocks repeat the same hash input.
            asn1EncodableVector2.add(new OctetStringValue(SizeCalculator2.toBigEndian(n)));
            asn1EncodableVector.add(new EncodedArray(asn1EncodableVector2));
            if (this.associatedData != null) {
                asn1EncodableVector.add(new PdfPrimitive(true, 0, new OctetStringValue(this.associatedData)));
            }
            asn1EncodableVector.add(new PdfPrimitive(true, 2, new OctetStringValue(SizeCalculator2.toBigEndian(this.tagLength))));
            try {
                final byte[] encodedBytes = new EncodedArray(asn1EncodableVector).getEncoded("");
                this.engine.update(encodedBytes, 0, encodedBytes.length);
            }
            catch (IOException e) {
                throw new IllegalArgumentException(String.valueOf(String.valueOf(new StringBuilder(sprHPb.spr_________________8("")).append(e.getMessage()))));
            }
            this.engine.doFinal(modeOuts, 0);
            // Full blocks are copied whole; the last block copies only the remaining length, which
            // is at most blockSize.
            if (length > blockSize) {
                System.arraycopy(modeOuts, 0, input, inOff2, blockSize);
                inOff2 += blockSize;
                length -= blockSize;
            }
            else {
                System.arraycopy(modeOuts, 0, input, inOff2, length);
            }
        }
        this.engine.reset();
        return (int)size;
    }
    public Digest getEngine() {
        return this.engine;
    }
    @Override
    public void init(CipherParameters params) {
        EncodedImageData source = (EncodedImageData)params;
        this.nonce = source.getAlgorithm();
        this.tagLength = source.getBitDepth();
        this.block = source.getData();
        this.associatedData = source.getExtraInfo();
    }

    public EncryptingReader(Digest engine) {
        this.engine = engine;
    }

    private byte[] associatedData;
    private AlgorithmId nonce;
    private int tagLength;
    private byte[] block;
}
