/*
 * Computes TLS or SSL 3.0 record MACs. The constructor picks either HMAC or the SSL3 MAC over the
 * given digest, sets the key, and records the digest's block size and length overhead.
 * encryptRecord feeds a header of sequence number, type, version and length into the MAC, followed
 * by the payload, and returns the tag cut to macSize bytes. sealPacket calls encryptRecord and
 * then pushes extra dummy blocks through the engine, so the digest work matches that of a longer
 * input length.
 */
package com.spire.pdf.packages;

public class PacketCipher
{
    public TlsContext context;
    public byte[] key;
    public int headerSize;
    public int blockSize;
    public MacAlgorithm engine;
    public int macSize;
    
    public PacketCipher(final TlsContext ctx, final Digest hash, final byte[] candidateKey, final int offset, final int length) {
        this.context = ctx;
        final KeyParameter macParameter = new KeyParameter(candidateKey, offset, length);
        this.key = ByteArrays.copy(macParameter.getKey());
        // Digests built on 64-bit words (LongDigest) use 128-byte blocks and 16 bytes of length
        // overhead; all others use 64 and 8.
        if (hash instanceof LongDigest) {
            this.blockSize = 128;
            this.headerSize = 16;
        }
        else {
            this.blockSize = 64;
            this.headerSize = 8;
        }
        if (SprmFactory.isSsl(this.context)) {
            this.engine = new Ssl3Mac(hash);
            // With the SSL 3.0 MAC and a 20-byte digest, the overhead used by blocksFor drops to
            // 4.
            if (hash.getDigestSize() == 20) {
                this.headerSize = 4;
            }
        }
        else {
            this.engine = new HmacEngine(hash);
        }
        this.engine.setParameter(macParameter);
        this.macSize = this.engine.available();
        // A negotiated truncated MAC limits the tag to 10 bytes.
        if (this.context.getSecurityParameters().truncatedMac) {
            this.macSize = Math.min(this.macSize, 10);
        }
    }
    
    public int getMacSize() {
        return this.macSize;
    }
    
    public byte[] getKey() {
        return this.key;
    }
    
    public byte[] sealPacket(final long seq, final short type, final byte[] plaintext, final int off, final int len, final int paddingLength, final byte[] paddingPattern) {
        final byte[] result = this.encryptRecord(seq, type, plaintext, off, len);
        final int headerLength = SprmFactory.isSsl(this.context) ? 11 : 13;
        // Extra blocks = blocksFor(header+paddingLength) - blocksFor(header+len); e.g. a TLS
        // header of 13 with SHA-1 sizes 64/8, len 20 and paddingLength 100 give (121/64=1) -
        // (41/64=0) = 1 block of blockSize bytes, so paddingPattern must hold at least blockSize
        // bytes.
        for (int i = this.blocksFor(headerLength + paddingLength) - this.blocksFor(headerLength + len); --i >= 0; this.engine.write(paddingPattern, 0, this.blockSize)) {}
        // The extra byte and the reset only affect engine state, since the returned tag was
        // already read, and the reset readies the engine for the next record.
        this.engine.writeByte(paddingPattern[0]);
        this.engine.reset();
        return result;
    }
    
    public byte[] encryptRecord(final long seq, final short contentType, final byte[] plaintext, final int off, final int len) {
        final ProtocolVersion cipherSuite = this.context.getVersion();
        final boolean isSsl = cipherSuite.isSsl();
        // The TLS header holds an 8-byte sequence number, the content type at 8, the version at 9
        // and 10 and the length in the last two bytes; SSL 3.0 drops the version, giving 11 bytes.
        final byte[] header = new byte[isSsl ? 11 : 13];
        ByteReader4.writeUint64(seq, header, 0);
        ByteReader4.writeContentType(contentType, header, 8);
        if (!isSsl) {
            SprmFactory.writeVersion(cipherSuite, header, 9);
        }
        ByteReader4.writeLength(len, header, header.length - 2);
        this.engine.write(header, 0, header.length);
        this.engine.write(plaintext, off, len);
        final byte[] output = new byte[this.engine.available()];
        this.engine.read(output, 0);
        return this.truncateTag(output);
    }
    
    public int blocksFor(final int bytes) {
        // Integer division counts whole digest blocks, e.g. (41 + 8) / 64 = 0.
        return (bytes + this.headerSize) / this.blockSize;
    }
    
    public byte[] truncateTag(final byte[] output) {
        // Tags no longer than macSize pass through unchanged; longer ones keep their first macSize
        // bytes.
        if (output.length <= this.macSize) {
            return output;
        }
        return ByteArrays.copyOf(output, this.macSize);
    }
    
    // XORs characters from the end of the string with two alternating masks.
    public static String unscrambleString(final String inputString) {
        final int mask0 = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        final int length = inputString.length();
        final char[] output = new char[length];
        final int mask7 = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
        final int mask6 = 4 << 4 ^ 3 << 1;
        // Runs from the last character back, alternating mask6 and mask7; for odd lengths the
        // break ends the loop once index 0 has taken mask6.
        int i = length - 1;
        while (i >= 0) {
            output[i] = (char)(inputString.charAt(i) ^ mask6);
            i--;
            if (i < 0) {
                break;
            }
            output[i] = (char)(inputString.charAt(i) ^ mask7);
            i--;
        }
        return new String(output);
    }
}
